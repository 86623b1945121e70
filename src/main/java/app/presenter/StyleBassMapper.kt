package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import app.rx.function.i_2
import com.dalratix.kotlinutilitylib.Ratio
import ze.n_2

class StyleBassMapper(private val changeReverbDepth: ChangeReverbDepthUseCase) :
    i_2<SPAction, n_2<*>> {
    override fun apply(action: SPAction): n_2<*> {
        return loadTrack(action)
    }

    private fun loadTrack(action: SPAction): n_2<*> {
        return SerialProcessor.process(
            changeReverbDepth.execute(
                level = Ratio(action.payload!!.sliderValue!!.value.toDouble()),
                part = KeyboardPart.StyleBass,
                isAutoFireRequired = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            ),
            false
        ).M()
    }
}
