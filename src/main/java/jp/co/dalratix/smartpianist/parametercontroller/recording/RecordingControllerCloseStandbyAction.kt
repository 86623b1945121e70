/*
 * Closes recording standby through a chain of callback objects. The controller is held weakly, so
 * nothing happens once it has been released. The route depends on the value MediaSessionCompat.O1
 * gives for the controller, matched to RecordingFormat.audio or .midi, and on the selected song
 * kind. Each route hands control to a completion class that calls the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind

/**
 * Restores the song state and requests the stop process when the recording standby view closes.
 */
class RecordingControllerCloseStandbyAction(private val controllerRef: WeakReference<RecordingController>,
                                            private val callback: (() -> Unit)?): Function0<Unit> {
    override fun invoke() {
        controllerRef.get()?.let { controller ->
            val songController = controller.songControlSelector.get()!!
            val songKind = songController.songKind
            when (MediaSessionCompat.O1(controller)) {
                RecordingFormat.audio -> {
                    val audioController = controller.audioSongController.get()
                    // Audio recording is turned off before either song-kind branch runs.
                    audioController!!.updateRecording(false)
                    if (songKind.isMidi) {
                        val midiController = controller.midiSongControlSelector.get()
                        // e3 is handed RecordingControllerCloseStandbyStop, whose invoke then
                        // calls synchroStartOffWhenSynchroOn.
                        MediaSessionCompat.e3(midiController!!, null, null, null,
                            RecordingControllerCloseStandbyStop(controller, callback), 7, null)
                    } else {
                        controller.synchroStartOffWhenSynchroOn(RecordingControllerCloseStandbyDirect(callback))
                    }
                }
                RecordingFormat.midi -> {
                    // An audio song skips the MIDI selector step entirely.
                    if (songKind == SelectSongKind.audio) {
                        controller.synchroStartOffWhenSynchroOn(RecordingControllerCloseStandbyNotifyAudio(callback))
                    } else {
                        val midiController = controller.midiSongControlSelector.get()
                        MediaSessionCompat.e3(midiController!!, null, null, null,
                            RecordingControllerCloseStandbyStopMidi(controller, callback), 7, null)
                    }
                }
            }
        }
    }
}
