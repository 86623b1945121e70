package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.serialize
import app.usecase2.ToggleControlR3
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2

/**
 * Turns ToggleMicVocalHarmony actions sent into actionSubject into calls on the toggle use case.
 * The one subscription is held in disposables.
 */
class MicVocalHarmonyStore(
    changeMicVocalHarmonyOnOffUC: ToggleControlR3
) : StateSource {
    val actionSubject = c_2.p1<SPAction>()

    val disposables = a_2()

    init {
        actionSubject
            .j0(MicVocalHarmonyMatcher)
            .z(MicVocalHarmonyToggleMapper(changeMicVocalHarmonyOnOffUC))
            .N0()
            .a(disposables)
    }

    override fun getCurrentState() = actionSubject

    object MicVocalHarmonyMatcher : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleMicVocalHarmony
        }
    }

    class MicVocalHarmonyToggleMapper(private val changeMicVocalHarmonyOnOffUC: ToggleControlR3) :
        i_2<SPAction, n_2<*>> {
        /**
         * The action's payload is never read, and each matching action causes exactly one toggle()
         * call.
         */
        override fun apply(action: SPAction): n_2<*> {
            return changeMicVocalHarmonyOnOffUC
                .toggle()
                .serialize()
                .M()

        }
    }

}
