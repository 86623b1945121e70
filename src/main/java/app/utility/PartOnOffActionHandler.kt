package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.mixing.ChangePartOnOffUseCase
import app.state.KeyboardPart

class PartOnOffActionHandler(changePartOnOffUC: ChangePartOnOffUseCase) : StateSource {
    val actionSubject = xf.c_2.p1<SPAction>()
    val disposables = af.a_2()

    init {
        val subscription = actionSubject
            .j0(PartOnOffFilter)
            .z(PartOnOffMapper(changePartOnOffUC))
            .N0()
        qf.a_2.a(subscription, disposables)
    }

    /**
     * Returns the same subject that receives actions, not a snapshot of state.
     */
    override fun currentState(): ze.o_2 = actionSubject

    /**
     * Only ToggleMicInput actions pass, and the mapper then always toggles KeyboardPart.Mic, never
     * another part.
     */
    private object PartOnOffFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean = t.type == ActionType.ToggleMicInput
    }

    private class PartOnOffMapper(private val partOnOffUseCase: ChangePartOnOffUseCase) :
        cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(t: SPAction): ze.n_2<*> =
            SerialProcessor.enqueue(
                partOnOffUseCase.execute(KeyboardPart.Mic)
            ).M()
    }
}
