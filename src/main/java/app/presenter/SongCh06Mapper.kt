package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.SerialProcessor
import app.mixing.ChangePanUseCase
import app.state.KeyboardPart
import app.rx.function.i_2
import com.dalratix.kotlinutilitylib.Ratio
import ze.n_2

class SongCh06Mapper(private val changePan: ChangePanUseCase) : i_2<SPAction, n_2<*>> {
    override fun apply(action: SPAction): n_2<*> {
        return loadTrack(action)
    }

    private fun loadTrack(action: SPAction): n_2<*> {
        return SerialProcessor.process(
            changePan.execute(
                pan = Ratio(action.payload!!.sliderValue!!.value.toDouble()),
                part = KeyboardPart.SongCh06,
                isAutoFireRequired = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            ),
            false
        ).M()
    }
}
