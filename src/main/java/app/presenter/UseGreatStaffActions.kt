/*
 * Routes actions pushed through the observer returned by currentState. Actions of type
 * ToggleUseGreatStaff go to the use case's toggle, and all other actions are dropped. The pipeline
 * is subscribed once in init and held in disposables. concatMap runs toggles one at a time in
 * arrival order, so each toggle starts only after the previous one's stream completes.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.Mutable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource

/**
 * Dispatches ToggleUseGreatStaff actions to changeUseGreatStaffUC.toggle().
 */
class UseGreatStaffActions(
    changeUseGreatStaffUC: Mutable,
) : StateSource {
    /**
     * Hot subject, so actions sent before the init subscription would be lost; init runs during
     * construction.
     */
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun currentState(): Observer<SPAction> = actionSubject

    private object GreatStaffActionFilter : Predicate<SPAction> {
        override fun test(it: SPAction): Boolean = it.type == ActionType.ToggleUseGreatStaff
    }

    private class ToggleGreatStaffMapper(
        private val changeUseGreatStaffUC: Mutable,
    ) : Function<SPAction, ObservableSource<*>> {
        /**
         * The toggle's stream is wrapped as an Observable so that concatMap can wait for it to
         * finish before taking the next action.
         */
        override fun apply(it: SPAction): ObservableSource<*> =
            changeUseGreatStaffUC.toggle().process().toObservable<Any>()
    }

    init {
        actionSubject
            .filter(GreatStaffActionFilter)
            .concatMap(ToggleGreatStaffMapper(changeUseGreatStaffUC))
            .subscribe()
            .addTo(disposables)
    }
}
