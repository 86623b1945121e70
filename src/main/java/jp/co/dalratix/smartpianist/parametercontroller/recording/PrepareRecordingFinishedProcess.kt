/*
 * Winds down recording in a fixed order. It turns audio recording off and sets the MIDI song
 * control to stop. It may show an alert and re-analyzes the current song. It may then notify
 * delegates, and the caller's completion runs last, after everything else. Nothing at all happens
 * once the selector has been collected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager

internal class PrepareRecordingFinishedProcess(
    private val selectorReference: WeakReference<RecordingControlSelectorInternal>,
    private val alertId: RecAlertID?,
    private val showAlert: Boolean,
    private val onFinished: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val selector = this.selectorReference.get() ?: return
        selector.audioSongController.get()!!.updateRecording(false)
        selector.midiSongControlSelector.get()!!.setControlStatus(true, SongControlStatus.stop)
        // A non-null alertId always goes to the shared alert manager, whatever showAlert says;
        // delegates receive the ID only when showAlert is true, and then possibly as null.
        if (this.alertId != null) {
            RecordingAlertManager.sharedInstance.showRecAlert(alertId)
        }
        SongSetupWrapper.shared
            .analyze(selector.songControlSelector.get()!!.currentSong)
        if (this.showAlert) {
            selector.delegates.forEach { it.get()?.showRecAlert(this.alertId) }
        }
        onFinished?.invoke()
    }
}
