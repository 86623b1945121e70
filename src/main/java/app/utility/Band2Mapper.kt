package app.utility

import app.rx.function.i_2
import app.autofire.processGainChange
import app.usecase2.FadeControls
import app.action2.SPAction
import app.action2.SliderChangeEvent
import ze.n_2

class Band2Mapper(private val fadeControls: FadeControls) : i_2<SPAction, n_2> {

    override fun apply(action: SPAction): n_2 = action.mapAction()

    private fun SPAction.mapAction(): n_2 {
        // Throws if value10 or its divisionSliderValue is null. Only DragCompleted ends the
        // gesture, and the slider index is sent as the gain.
        val isGestureInProgress = value10!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
        return fadeControls.setLoop(gain = value10.divisionSliderValue!!.index, isGestureInProgress = isGestureInProgress).processGainChange(false).M()
    }
}
