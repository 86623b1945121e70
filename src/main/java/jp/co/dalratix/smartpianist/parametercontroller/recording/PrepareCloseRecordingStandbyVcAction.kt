/*
 * Closes recording standby by branching on the RecordingFormat value that MediaSessionCompat.O1
 * yields for the controller and on the selected song kind. Each branch hands the caller's callback
 * to a helper: CloseStandbyStopRequest or CloseStandbyRequestAfterCallback through e3 on the MIDI
 * selector, or a callback passed to synchroStartOffWhenSynchroOn. The callback is never called
 * directly here. For a value matching neither branch nothing runs and the callback never fires.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind

class PrepareCloseRecordingStandbyVcAction(
        private val controllerRef: WeakReference<RecordingControllerEx>,
        private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The controller is held weakly, so if it has been collected the action returns quietly
        // and the callback is never reached.
        val controller = controllerRef.get() ?: return
        // The song control selector must still be alive, or !! throws before any stop step starts.
        val songControlSelector = controller.songControlSelectorRef.get()!!
        val songKind = songControlSelector.songKind
        when (MediaSessionCompat.O1(controller)) {
            RecordingFormat.audio -> {
                // Leave audio recording, then stop the playing song.
                do {
                    val callbackDoFinishUnPreparingRecording = callback
                    // Audio recording is switched off first, before the song is stopped by either
                    // path below.
                    controller.audioSongControllerRef.get()!!.updateRecording(false)
                    // A MIDI song kind is stopped through the MIDI selector; any other kind goes
                    // through synchro-start-off.
                    if (songKind.isMidi) {
                        MediaSessionCompat.e3(controller.midiSongControlSelectorRef.get()!!, null, null, null, CloseStandbyStopRequest(controller, callbackDoFinishUnPreparingRecording), 7, null)
                    } else {
                        controller.synchroStartOffWhenSynchroOn(CloseStandbyNotifyCallback(callbackDoFinishUnPreparingRecording))
                    }
                    break
                } while (true)
            }
            RecordingFormat.midi -> {
                do {
                    val callbackDoFinishUnPreparingRecording = callback
                    // Only an audio song kind goes through synchro-off here; every other kind,
                    // including MIDI and PDF, goes through the MIDI selector.
                    if (songKind == SelectSongKind.audio) {
                        controller.synchroStartOffWhenSynchroOn(CloseStandbyFinalCallback(callbackDoFinishUnPreparingRecording))
                    } else {
                        MediaSessionCompat.e3(controller.midiSongControlSelectorRef.get()!!, null, null, null, CloseStandbyRequestAfterCallback(controller, callbackDoFinishUnPreparingRecording), 7, null)
                    }
                    break
                } while (true)
            }
        }
    }
}
