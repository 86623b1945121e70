/*
 * Connects TogglePedalPageTurn actions to the PedalTurnScoreToggler use case. Actions pushed into
 * the subject returned by currentState pass through the single type filter built in init. Each
 * match calls toggle and then process on the result. concatMap runs the toggles one at a time, so
 * two quick actions toggle twice in order instead of overlapping.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.PedalTurnScoreToggler as ChangePedalTurnScoreUseCase
import io.reactivex.rxkotlin.addTo

class PedalTurnScoreActionEffects(changePedalTurnScoreUC: ChangePedalTurnScoreUseCase) : StateSource {

    override fun currentState()     : io.reactivex.Observer<SPAction>
        = actionSubject

    /**
     * Declared before init, which subscribes to it; currentState only returns it when called, so
     * its earlier position in the class causes no problem.
     */
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()

    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
                        .filter(IsPedalTurnScoreToggleAction)
                        .concatMap(TogglePedalTurnScoreEffect(changePedalTurnScoreUC))
                        .subscribe().addTo(disposables)
    }

    private object IsPedalTurnScoreToggleAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TogglePedalPageTurn
        }
    }

    private class TogglePedalTurnScoreEffect(private val changePedalTurnScoreUC: ChangePedalTurnScoreUseCase) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {

        @Throws(Exception::class)
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            return changePedalTurnScoreUC
                    .toggle()
                    .process()
                    .toObservable<Any>()
        }
    }
}
