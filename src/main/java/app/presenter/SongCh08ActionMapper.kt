/*
 * Turns a slider SPAction into a mixer reverb-depth change for KeyboardPart.SongCh08. It calls
 * ChangeReverbDepthUseCase.changeFromMixer, then wraps the result through process(false) and
 * returns it as an ObservableSource.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.process
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.ObservableSource

class SongCh08ActionMapper(
    private val changeReverbDepthUseCase: ChangeReverbDepthUseCase
) : Function<SPAction, ObservableSource<*>> {

  override fun apply(action: SPAction): ObservableSource<*> {
    // Example: a DragCompleted event gives false, and any other event gives true. value10 and
    // sliderValue must be non-null, or !! throws.
    val notDragCompleted = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
    val ratio = Ratio(action.value10!!.sliderValue!!.value)
    return changeReverbDepthUseCase.changeFromMixer(
        ratio, KeyboardPart.SongCh08, notDragCompleted
    ).process(false).toObservable<Any>()
  }
}
