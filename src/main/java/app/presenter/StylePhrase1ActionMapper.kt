/*
 * Turns a slider SPAction into a volume change for KeyboardPart.StylePhrase1. It calls
 * ChangeVolumeUC.changeVolume with the slider value as a Ratio, runs the result through
 * process(false) and returns an ObservableSource.
 */
package app.presenter

import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.process
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.ObservableSource

class StylePhrase1ActionMapper(
    private val changeVolumeUC: ChangeVolumeUC
) : Function<SPAction, ObservableSource<*>> {

  override fun apply(action: SPAction): ObservableSource<*> {
    // False only for DragCompleted. The !! operators throw NullPointerException if value10 or
    // sliderValue is null.
    val notDragCompleted = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
    val ratio = Ratio(action.value10!!.sliderValue!!.value)
    return changeVolumeUC.changeVolume(ratio, KeyboardPart.StylePhrase1, notDragCompleted).process(false).toObservable<Any>()
  }
}
