/*
 * Reacts to changes in rhythm play status. When the value is true and the controller shows the
 * main select or main play window, it asks the recording selector to wait for the rhythm to stop.
 * RhythmPlayStatusHandler handles the result. False values, other windows and a collected
 * controller are all ignored.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

class RhythmPlayStatusChangedListener (private val controllerRef: WeakReference<RecordingDisplayWindowController>
) :((Boolean) -> Unit){
    override fun invoke(value: Boolean) {
        controllerRef.get()?.let { controller ->
            if (value){
                when(controller.window){
                    RecWindow.mainSelect,
                    RecWindow.mainPlay -> {
                        controller.recordingSelectorRef.get()!!.waitForRhythmStop(
                            RhythmPlayStatusHandler(
                                controller
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
