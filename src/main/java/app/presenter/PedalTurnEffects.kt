package app.presenter

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase2.ToggleControl
import qf.a
import xf.c_2
import ze.o_2

class PedalTurnEffects constructor(
    changePedalTurnScoreUC: ToggleControl
) : StateSource {

    private val actionSubject: c_2<SPAction> = c_2.p1()

    private val disposables = a_2()

    init {
        actionSubject
            .j0 { action ->
                action.type == ActionType.ToggleUsePedalPageTurning
            }
            .z { oden ->
                changePedalTurnScoreUC.toggle()
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
    }

    /**
     * Returns the subject itself, the same one the init chain listens to.
     */
    override fun currentState(): o_2<SPAction> {
        return actionSubject
    }
}
