package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase3.MuteToggle

/**
 * Each ToggleQuickStart action calls toggle() once; the action's payload is never read, so two
 * actions in a row call toggle() twice.
 */
class MidiSongQuickStartHandler(changeMIDISongQuickStartUC: MuteToggle) : StateSource {

    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    init {
        qf.a_2.a(actionSubject.j0(QuickStartFilter)
                .z(QuickStartToggleMapper(
                    changeMIDISongQuickStartUC
                ))
                .N0(), disposables)
    }

    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    /**
     * Actions of any other type sent to this source are ignored by this handler.
     */
    private object QuickStartFilter : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.ToggleQuickStart
        }
    }

    class QuickStartToggleMapper(private val changeMIDISongQuickStartUC: MuteToggle) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(t: SPAction): ze.n_2 {
            return SerialProcessor.process(changeMIDISongQuickStartUC.toggle()).M()
        }
    }

}
