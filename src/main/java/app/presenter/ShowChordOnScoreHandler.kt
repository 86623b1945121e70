/*
 * Forwards each ToggleShowChordOnScore action, pushed through the Observer from currentState, to
 * the PowerToggle use case's toggle. The subscription is made at construction.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.PowerToggle
import io.reactivex.rxkotlin.addTo

class ShowChordOnScoreHandler(
    changeShowChordOnScoreUC:PowerToggle
): StateSource {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    init {
        actionSubject.filter(ShowChordFilter)
            .concatMap {
                changeShowChordOnScoreUC.toggle()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    object ShowChordFilter: io.reactivex.functions.Predicate<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleShowChordOnScore
        }
    }
}
