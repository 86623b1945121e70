/*
 * Completion for starting audio recording that also starts whatever playback goes with the
 * selected song kind. An error from the recording start goes straight to the caller. On success,
 * the ordinal of the selector's song kind picks the playback source. Every branch ends with the
 * caller's callback, either directly or through a pass-through wrapper.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.spec.StyleIntroOnOffAbility

class StartAudioRecordingFromSongSelect (private val callback: (KotlinErrorType?) -> Unit, private val controller: RecordingController, private val styleController: StyleController) : ((KotlinErrorType?) -> Unit) {
    override operator fun invoke(typeobj: KotlinErrorType?) {
        if(typeobj == null) {
            // Throws a NullPointerException if the weak selector reference has been cleared.
            val songControlSelector: SongControlSelector = controller.songControlSelector.get()!!
            // Branches on the position of the selected song kind within SelectSongKind
            when(songControlSelector.songKind.ordinal) {
                // For ordinals 1, 2 and 4, the MIDI song control selector gets a
                // StartAudioRecordingCallback2; its !! throws if that reference has been cleared.
                1, 2, 4 -> {
                    MediaSessionCompat.i3(controller.midiSongControlSelector.get()!!, null, null, null, StartAudioRecordingCallback2(callback), 7, null)
                }
                // For ordinal 3, the audio song is played and its result arrives through
                // StartAudioRecordingCallback3.
                3 -> {
                    controller.audioSongController.get()!!.playSong(StartAudioRecordingCallback3(callback))
                }
                // For ordinal 5, no playback is started and success is reported at once.
                5 -> {
                    callback(null)
                }
                // Style playback is started only when all three checks pass. The instrument must
                // support intro on/off, the style part must be on, and the mode must be newRec;
                // otherwise success is reported with no playback. An ordinal outside 0 to 5
                // matches no branch, and then the callback is not called.
                0 -> {
                    if (controller.abilitySpec.styleIntroOnOffAbility == StyleIntroOnOffAbility.yes) {
                        if (controller.partController.stylePartState == PartState.on && controller.recordingMode == RecordingMode.newRec) {
                            // If the style is already playing, it is not restarted.
                            if(styleController.isPlaying) {
                                callback(null)
                            } else {
                                // Example: the ability is yes, the style part is on, the mode is
                                // newRec and the style is stopped. Playback starts with the
                                // current intro setting, and the caller hears back only when it
                                // completes.
                                styleController.playAsync(
                                styleController.isIntroOn, completion = StartAudioRecordingCallback1(callback)
                            )}
                        } else {
                            callback(null)
                        }
                    } else {
                        callback(null)
                    }
                }
            }
        } else {
            // An error from starting the recording is passed on and no playback is attempted.
            callback(typeobj)
        }
    }
}
