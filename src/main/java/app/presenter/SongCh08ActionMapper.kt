package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.process
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import app.rx.function.i_2
import com.dalratix.kotlinutilitylib.Ratio
import ze.n_2

class SongCh08ActionMapper(
    private val changeReverbDepthUseCase: ChangeReverbDepthUseCase
) : i_2<SPAction, n_2> {

  override fun apply(action: SPAction): n_2 {
    // Throws if value10 or sliderValue is null. This is true for every slider event except
    // DragCompleted, so only the release gives false.
    val notDragCompleted = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
    val ratio = Ratio(action.value10!!.sliderValue!!.value20)
    // The reverb depth for SongCh08 is set from the slider ratio; the part is fixed, whatever the
    // action carries.
    return changeReverbDepthUseCase.execute(
        ratio, KeyboardPart.SongCh08, notDragCompleted
    ).process(false).toSingle()
  }
}
