package app.presenter

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.Seekable
import qf.a
import xf.c_2
import ze.o_2

class ArrangementScorePatternEffects constructor(
    changeArrangementScorePatternUC: Seekable
) : StateSource {

    private val actionSubject: c_2<SPAction> = c_2.p1()

    private val disposables = a_2()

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

    override fun currentState(): o_2<SPAction> {
        return actionSubject
    }
}
