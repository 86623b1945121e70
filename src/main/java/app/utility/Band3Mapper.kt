/*
 * Turns a band 3 gain action into the Observable from FadeControls.setMute, passing the slider
 * index and whether the drag is still going.
 */
package app.utility

import io.reactivex.functions.Function
import app.autofire.processGainChange
import app.usecase2.FadeControls
import app.action2.SPAction
import app.action2.SliderChangeEvent
import io.reactivex.ObservableSource

class Band3Mapper(private val fadeControls: FadeControls) : Function<SPAction, ObservableSource<*>> {

    override fun apply(action: SPAction): ObservableSource<*> = action.mapAction()

    private fun SPAction.mapAction(): ObservableSource<*> {
        // Any change event but DragCompleted counts as in progress; the action must carry value10
        // and divisionSliderValue, or !! throws.
        val isGestureInProgress = value10!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
        return fadeControls.setMute(value10.divisionSliderValue!!.index, isGestureInProgress).processGainChange(false).toObservable<Any>()
    }
}
