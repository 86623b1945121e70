/*
 * Accepts actions pushed into the Observer returned by currentState and keeps only SetAuxOutVolume
 * ones. For each kept action, it attaches the matching VariableFixMode through the use case. The
 * pipeline is subscribed once in init and held in disposables. concatMap runs one command at a
 * time, in arrival order, and waits for each to finish before starting the next.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.lookupValue
import app.settings7.VariableFixMode
import app.usecase2.AttachControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class VolumeFixPresenter(
    changeAUXOutVolumeFixUC: AttachControl,
) : StateSource {

    /**
     * A PublishSubject replays nothing, so only actions sent after init reaches the pipeline are
     * handled. This holds for every caller, because the subscription happens during construction.
     */
    private val actionSubject = PublishSubject.create<SPAction>()

    /**
     * Returning the subject itself means a caller's onNext feeds the filter and mapper directly.
     */
    override fun currentState(): Observer<SPAction> =
        actionSubject

    private val disposables = CompositeDisposable()

    init {
        actionSubject
            .filter(ActionFilter)
            .concatMap(VolumeFixMapper(changeAUXOutVolumeFixUC))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Drops all other action types before they can reach the use case.
     */
    private object ActionFilter : Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = isTargetAction(t)

        private fun isTargetAction(it: SPAction): Boolean =
            it.type == ActionType.SetAuxOutVolume
    }

    private class VolumeFixMapper(
        private val changeAUXOutVolumeFixUC: AttachControl,
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(t: SPAction): ObservableSource<*> =
            mapToVolumeCommand(t)

        /**
         * The action must carry a non-null value10 with a non-null intValue; otherwise the !!
         * operators throw NullPointerException inside concatMap. That int is mapped to a
         * VariableFixMode, and the resulting command is turned into an Observable so concatMap can
         * chain it.
         */
        private fun mapToVolumeCommand(action: SPAction) =
            changeAUXOutVolumeFixUC.attach(
                VariableFixMode.lookupValue(action.value10!!.intValue!!))
                .process()
                .toObservable<Any>()
    }
}
