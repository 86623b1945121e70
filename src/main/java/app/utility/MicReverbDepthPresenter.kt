package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import qf.a
import usecase.ChangeReverbDepthUseCase

class MicReverbDepthPresenter(
    changeReverbDepthUC: ChangeReverbDepthUseCase
) : StateSource {
    override val currentState = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    /**
     * Both chains read the same action source. Only the slider chain passes through throttle, and
     * default resets do not.
     */
    init {
        currentState
            .j0(MicReverbDepthActionFilter)
            .throttle()
            .k0(MicReverbDepthUpdater(changeReverbDepthUC))
            .N0()
            .a(disposables)

        currentState
            .j0(ReverbDepthRequestFilter)
            .z(ReverbDepthRequestMapper(changeReverbDepthUC))
            .N0()
            .a(disposables)
    }

    private object MicReverbDepthActionFilter : cf.k_2<SPAction> {
        override fun test(action: SPAction) = action.type == ActionType.SET_MIC_REVERB_DEPTH
    }

    class MicReverbDepthUpdater(
        private val changeReverbDepthUC: ChangeReverbDepthUseCase
    ) : cf.i_2<SPAction, ze.n_2<Any>> {
        override fun apply(action: SPAction): ze.n_2<Any> {
            // The slider is still moving until the drag has completed.
            val isDragging = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            // value10 is known non-null after the check above, but sliderValue is asserted again.
            val ratio = action.value10.sliderValue!!.value2
            return changeReverbDepthUC.execute(Ratio(ratio), KeyboardPart.Mic, isDragging)
                .process(false)
                .M()
        }
    }

    private object ReverbDepthRequestFilter : cf.k_2<SPAction> {
        override fun test(action: SPAction) = action.type == ActionType.SetDefaultMicReverbDepth
    }

    class ReverbDepthRequestMapper(
        private val changeReverbDepthUC: ChangeReverbDepthUseCase
    ) : cf.i_2<SPAction, ze.n_2<Any>> {
        /**
         * The action's payload is ignored, and the mic part is always reset to its default depth.
         */
        override fun apply(t: SPAction): ze.n_2<Any> {
            return changeReverbDepthUC.resetToDefault(KeyboardPart.Mic)
                .process()
                .M()
        }
    }
}
