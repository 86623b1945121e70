/*
 * Completes the song-stop request made after a connection change. It reports any error, then picks
 * the selector's follow-up from the controller's current window. Each window maps to its own
 * selector handler, which receives the same connection state and an action bound to the
 * controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class ConnectionStatusErrorHandler(private val controller: RecordingDisplayWindowController, private val state: InstrumentConnectionState) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // A null error means success; the window-based follow-up below runs in both cases.
        if (error != null) {
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
        }
        val selector = controller.recordingSelectorRef.get()!!
        when (controller.window) {
            // With no window open, both record and play are switched off.
            RecWindow.none -> {
                selector.setRecordEnabled(false)
                selector.setPlayEnabled(false)
            }
            RecWindow.recording -> selector.handlePlayingConnection(state, ConnectionPlaybackAction(controller))
            RecWindow.confirm -> selector.handleAwaitingConnection(state, ConnectionSaveAction(controller))
            // Standby disconnection handling is given ResetRecordingControlsAction, which disables
            // record and play.
            RecWindow.standby -> {
                selector.handleDisconnectedConnection(state, ResetRecordingControlsAction(controller))
            }
        }
    }
}
