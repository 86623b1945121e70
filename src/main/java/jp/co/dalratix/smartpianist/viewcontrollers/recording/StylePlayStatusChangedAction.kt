/*
 * Reacts to style play switching on. An active recording is finished, while the confirm or standby
 * window first asks the selector to check for a style-play error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

internal class StylePlayStatusChangedAction(private val controllerRef: WeakReference<RecordingDisplayWindowController>) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        val controller = controllerRef.get() ?: return
        // Turning style play off needs no action.
        if (!isOn) return
        when (controller.window) {
            // Style play starting during recording ends it, using the instrument-operation alert
            // ID.
            RecWindow.recording -> controller.finishRecording(true, RecAlertID.recordingStopFromInstOperation)
            RecWindow.confirm, RecWindow.standby -> {
                controller.recordingSelectorRef.get()!!.checkStylePlayError(StylePlayStatusErrorHandler(controller))
            }
            else -> {}
        }
    }
}
