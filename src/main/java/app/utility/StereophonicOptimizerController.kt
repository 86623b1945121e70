/*
 * Turns each ToggleStereophonicOptimizer action pushed into the subject from currentState into a
 * toggle call on ChangeStereophonicOptimizerUC. The single pipeline is subscribed in init and held
 * in disposables. Its concatMap means a second toggle does not start until the previous toggle's
 * work has completed.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.ChangeStereophonicOptimizerUC
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class StereophonicOptimizerController(
    changeStereophonicOptimizerUC: ChangeStereophonicOptimizerUC
) : StateSource {
    private val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction>
        = actionSubject

    private val disposables = CompositeDisposable()

    init {
        actionSubject.filter(IsToggleStereophonicOptimizerFilter)
            .concatMap(ToggleStereophonicOptimizerMapper(changeStereophonicOptimizerUC))
            .subscribe()
            .addTo(disposables)
    }

    private object IsToggleStereophonicOptimizerFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean = isToggleStereophonicOptimizer(action)

        private fun isToggleStereophonicOptimizer(action: SPAction): Boolean =
            action.type == ActionType.ToggleStereophonicOptimizer
    }

    private class ToggleStereophonicOptimizerMapper(
        private val changeStereophonicOptimizerUC: ChangeStereophonicOptimizerUC
    ) : Function<SPAction, ObservableSource<*>> {
        override fun apply(t: SPAction): ObservableSource<*> = toggleStereophonicOptimizer(t)

        /**
         * The action argument is ignored, because the action type alone decides the call and
         * toggle takes no parameters.
         */
        private fun toggleStereophonicOptimizer(action: SPAction): ObservableSource<*> =
            changeStereophonicOptimizerUC
                .toggle()
                .process()
                .toObservable<Any>()
    }
}
