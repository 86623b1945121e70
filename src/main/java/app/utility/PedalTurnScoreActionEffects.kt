package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase.ChangePedalTurnScoreUseCase

/**
 * Routes TogglePedalPageTurn actions to ChangePedalTurnScoreUseCase.toggle.
 */
class PedalTurnScoreActionEffects(changePedalTurnScoreUC: ChangePedalTurnScoreUseCase) : StateSource {

    override val currentState     : ze.o_2<SPAction>
        get() = actionSubject

    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()

    private val disposables: af.a_2 = af.a_2()

    /**
     * Must come after actionSubject and disposables, because initializers and init run in source
     * order.
     */
    init {
        qf.a_2.a(
                actionSubject
                        .j0(IsPedalTurnScoreToggleAction)
                        .z(TogglePedalTurnScoreEffect(changePedalTurnScoreUC))
                        .N0(),
                disposables
        )
    }

    private object IsPedalTurnScoreToggleAction : cf.k_2<SPAction> {
        @Throws(Exception::class)
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TogglePedalPageTurn
        }
    }

    private class TogglePedalTurnScoreEffect(private val changePedalTurnScoreUC: ChangePedalTurnScoreUseCase) : cf.i_2<SPAction, ze.n_2<*>> {

        @Throws(Exception::class)
        override fun apply(it: SPAction): ze.n_2<*> {
            // Each action toggles once, so two actions in a row return the score to where it
            // started.
            return changePedalTurnScoreUC
                    .toggle()
                    .process()
                    .M()
        }
    }
}
