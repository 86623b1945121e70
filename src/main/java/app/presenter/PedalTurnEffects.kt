/*
 * Calls toggle on the pedal page-turn use case for each ToggleUsePedalPageTurning action pushed
 * into the subject from currentState. Through concatMap, it waits for one toggle's processed
 * result before starting the next.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.PedalTurnScoreToggler as ToggleControl
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class PedalTurnEffects constructor(
    changePedalTurnScoreUC: ToggleControl
) : StateSource {

    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    init {
        actionSubject
            .filter { action ->
                action.type == ActionType.ToggleUsePedalPageTurning
            }
            .concatMap { oden ->
                changePedalTurnScoreUC.toggle()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Returns the subject itself, so each onNext call from a caller is one action into the chain
     * set up in init.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
}
