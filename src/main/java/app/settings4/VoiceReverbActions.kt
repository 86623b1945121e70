package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.autofire.process
import com.dalratix.kotlinutilitylib.Ratio
import qf.a
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import xf.c_2
import ze.o_2

/**
 * Handles reverb depth for the main part. Slider changes are throttled, but resets are not.
 */
class VoiceReverbActions(changeReverbDepthUseCase: ChangeReverbDepthUseCase) : StateSource {
    private val actionSubject = c_2.p1<SPAction>()
    override val currentState: o_2<SPAction> = actionSubject
    private val disposables = a_2()

    init {
        // Only the slider-depth stream goes through ThrottleUtils.throttle before the use case is
        // called.
        actionSubject.j0 { it.type == ActionType.SetKeyboardMainReverbDepth }
                .let { ThrottleUtils.throttle(it) }
                .k0 { action ->
                    changeReverbDepthUseCase
                            .changeDepth(ratio = Ratio(action.payload!!.sliderValue!!.value), target = KeyboardPart.KeyboardMain, isEnterOscillations = action.payload.sliderValue.changeEvent != SliderChangeEvent.DragCompleted)
                            .process()
                            .M()
                }
                .N0()
                .a(disposables)

        // A reset ignores the payload and restores the main part's default depth.
        actionSubject.j0 { it.type == ActionType.SetDefaultKeyboardMainReverbDepth }
                .z {
                    changeReverbDepthUseCase
                            .reset(KeyboardPart.KeyboardMain)
                            .process()
                            .M()
                }
                .N0()
                .a(disposables)
    }
}
