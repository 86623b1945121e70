/*
 * Routes SetArrangementScorePattern actions pushed into the subject from currentState to the seek
 * use case, one call at a time.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.Seekable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class ArrangementScorePatternEffects constructor(
    changeArrangementScorePatternUC: Seekable
) : StateSource {

    /**
     * Callers write actions here through currentState, and the chain built in init is already
     * subscribed when the constructor returns.
     */
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    init {
        // The !! operators throw if an action has no value10 or no intValue, and that error ends
        // this subscription. concatMap starts the next seek only after the previous processed
        // result completes.
        actionSubject
            .filter { action ->
                action.type == ActionType.SetArrangementScorePattern
            }
            .map { action ->
                action.value10!!.intValue!!
            }
            .concatMap { oden ->
                changeArrangementScorePatternUC.seek(oden)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
}
