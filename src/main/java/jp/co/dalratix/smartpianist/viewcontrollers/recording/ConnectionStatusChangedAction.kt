/*
 * Responds to an instrument connection change by re-enabling play and record and resetting the
 * song to stop. This happens only while the controller is still alive and one of its recording
 * windows is showing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState

internal class ConnectionStatusChangedAction(private val controllerRef: WeakReference<RecordingDisplayWindowController>, private val state: InstrumentConnectionState) : () -> Unit {
    override fun invoke() {
        // The weak reference lets the controller be collected; once it is gone, the change is
        // ignored.
        val controller = controllerRef.get() ?: return
        val selector = controller.recordingSelectorRef.get()!!
        // All three must hold: recording may start, the instrument is online, and some recording
        // window is shown.
        if (selector.canStartRecording() && !state.isOffline && controller.window != RecWindow.none) {
            if (!selector.isRecording() && !selector.isPlaybackActive) {
                selector.setPlayEnabled(true)
                selector.setRecordEnabled(true)
                // The error handler picks the follow-up from whichever window is current when the
                // stop request completes.
                selector.setSongStatus(SongControlStatus.stop, ConnectionStatusErrorHandler(controller, state))
            }
        }
    }
}
