package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import app.rx.function.i_2
import app.rx.function.k_2
import com.dalratix.kotlinutilitylib.Ratio
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * Handles two action types. SetMicVolume sets the mic part volume from a slider value, and
 * SetDefaultMicVolume reads the mic volume back.
 */
class MicVolumeController(
    changeVolumeUC: ChangeVolumeUC
) : StateSource {
    private val actionSubject = c_2.p1<SPAction>()
    override val currentState: o_2<SPAction>
        get() = actionSubject

    private val disposables = a_2()

    init {
        // Only the set path is throttled; get requests pass straight through.
        actionSubject.j0(IsSetMicVolumeFilter)
            .throttle()
            .k0(MicVolumeChangeMapper(changeVolumeUC))
            .N0()
            .a(disposables)

        actionSubject.j0(IsGetMicVolumeFilter)
            .z(GetMicVolumeMapper(changeVolumeUC))
            .N0()
            .a(disposables)
    }

    private object IsSetMicVolumeFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean = isSetMicVolume(action)

        private fun isSetMicVolume(action: SPAction): Boolean =
            action.type == ActionType.SetMicVolume
    }

    private class MicVolumeChangeMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : i_2<SPAction, n_2> {
        override fun apply(t: SPAction): n_2 = toVolumeChange(t)

        private fun toVolumeChange(action: SPAction): n_2 {
            // Every event except DragCompleted counts as still changing, so only the end of a drag
            // is sent as final. value and sliderValue must be non-null, or !! throws.
            val isChanging =
                action.value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted

            return changeVolumeUC
                .execute(
                    Ratio(action.value!!.sliderValue!!.value),
                    KeyboardPart.Mic,
                    isChanging
                )
                .process(false)
                .M()
        }
    }

    private object IsGetMicVolumeFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean = isGetMicVolume(action)

        /**
         * Matches SetDefaultMicVolume. The action payload is never read; only the type matters.
         */
        private fun isGetMicVolume(action: SPAction): Boolean =
            action.type == ActionType.SetDefaultMicVolume
    }

    private class GetMicVolumeMapper(
        private val changeVolumeUC: ChangeVolumeUC
    ) : i_2<SPAction, n_2> {
        override fun apply(t: SPAction): n_2 = getMicVolume(t)
        private fun getMicVolume(action: SPAction): n_2 =
            changeVolumeUC
                .getVolume(KeyboardPart.Mic)
                .process()
                .M()
    }
}
