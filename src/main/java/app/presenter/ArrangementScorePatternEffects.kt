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

    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    /**
     * Only SetArrangementScorePattern actions reach the use case; all others are dropped here.
     */
    init {
        actionSubject
            .j0 { action ->
                action.type == ActionType.SetArrangementScorePattern
            }
            .x0 { action ->
                action.value10!!.intValue!!
            }
            .z { oden ->
                changeArrangementScorePatternUC.seek(oden)
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
    }

    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }
}
