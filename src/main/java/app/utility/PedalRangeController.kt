package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.settings7.ControlChange2
import app.usecase2.MoveControl
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * Routes SetPedalRangeGlide to the glide control and SetPedalRangePitchBend to the pitch bend
 * control, using the same MoveControl use case.
 */
class PedalRangeController(
    changePedalRangeUC: MoveControl
) : StateSource {
    private val actionSubject = c_2.p1<SPAction>()
    override val currentState: o_2<SPAction>
        get() = actionSubject

    private val disposables = a_2()

    init {
        actionSubject.j0(IsSetPedalRangeFilter)
            .z(SetGlidePedalRangeMapper(changePedalRangeUC))
            .N0()
            .a(disposables)

        actionSubject.j0(IsGetPedalRangeFilter)
            .z(SetPitchBendPedalRangeMapper(changePedalRangeUC))
            .N0()
            .a(disposables)
    }

    private object IsSetPedalRangeFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean = isSetPedalRange(action)

        private fun isSetPedalRange(action: SPAction): Boolean =
            action.type == ActionType.SetPedalRangeGlide
    }

    private class SetGlidePedalRangeMapper(
        private val changePedalRangeUC: MoveControl
    ) : i_2<SPAction, n_2> {
        override fun apply(t: SPAction): n_2 = setGlidePedalRange(t)

        private fun setGlidePedalRange(action: SPAction): n_2 {
            // The action must carry a non-null longValue, or !! throws. The value is passed on
            // unchanged as the range.
            val range = action.value!!.longValue!!

            return changePedalRangeUC
                .moveTo(range, ControlChange2.Glide)
                .process()
                .M()
        }
    }

    private object IsGetPedalRangeFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean = isGetPedalRange(action)

        /**
         * Despite the filter's name, this matches SetPedalRangePitchBend, a set action, and feeds
         * the pitch bend mapper.
         */
        private fun isGetPedalRange(action: SPAction): Boolean =
            action.type == ActionType.SetPedalRangePitchBend
    }

    private class SetPitchBendPedalRangeMapper(
        private val changePedalRangeUC: MoveControl
    ) : i_2<SPAction, n_2> {
        override fun apply(t: SPAction): n_2 = setPitchBendPedalRange(t)
        private fun setPitchBendPedalRange(action: SPAction): n_2 {
            val range = action.value!!.longValue!!

            return changePedalRangeUC
                .moveTo(range, ControlChange2.PitchBend)
                .process()
                .M()
        }
    }
}
