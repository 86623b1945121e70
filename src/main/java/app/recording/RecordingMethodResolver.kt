/*
 * Chooses audio or MIDI as the recording method from the AppState. A preferred method comes from
 * chooseDefaultMethod, or is fixed to Audio for new recordings. pickAvailableMethod keeps it if
 * isMethodAvailable allows it and otherwise tries preferred.opposite. When neither passes, the
 * public methods throw CoreError.RecordingInvalidConnectedWithInstrument.
 */
package app.recording

import app.settings7.VelocityToggle
import app.song.SessionMode
import app.song.TrackKind
import app.state.AppState
import app.state.ConnectionType
import com.dalratix.sp_front.core.error.CoreError

/**
 * Resolution uses available recording flags (sync/overdub), connection type,
 * velocity support, and current song mode.
 */
class RecordingMethodResolver : RecordingMethodProvider {

    override fun getMethod(state: AppState): TrackKind {
        val preferred = chooseDefaultMethod(state)
        return pickAvailableMethod(state, preferred)
            ?: throw CoreError.RecordingInvalidConnectedWithInstrument
    }

    override fun getNewRecordingMethod(state: AppState): TrackKind {
        return pickAvailableMethod(state, TrackKind.Audio)
            ?: throw CoreError.RecordingInvalidConnectedWithInstrument
    }

    internal fun isMethodAvailable(method: TrackKind, state: AppState): Boolean {
        // Audio needs hasSyncFlag plus a Wifi or Usb connection; MIDI needs isOverdubEnabled plus
        // any connection type other than None.
        if (method == TrackKind.Audio && !state.spec.hasSyncFlag) return false
        if (method == TrackKind.MIDI && !state.spec.isOverdubEnabled) return false
        val connType = state.connection.type
        val connectedOk = when (method) {
            TrackKind.Audio -> connType == ConnectionType.Wifi || connType == ConnectionType.Usb
            TrackKind.MIDI -> connType != ConnectionType.None
        }
        return connectedOk
    }

    internal fun pickAvailableMethod(state: AppState, preferred: TrackKind): TrackKind? {
        return if (isMethodAvailable(preferred, state)) {
            preferred
        } else {
            // Example: velocity toggle on, mode UserMIDIPlay, dither No, sync Yes, connection Usb:
            // MIDI fails, Audio passes, so Audio is returned.
            val other = preferred.opposite
            if (isMethodAvailable(other, state)) other else null
        }
    }

    internal fun chooseDefaultMethod(state: AppState): TrackKind {
        // MIDI is preferred only when velocityToggle is not No and the mode is PresetMIDIPlay or
        // UserMIDIPlay; every other case prefers Audio.
        return if (state.spec.velocityToggle != VelocityToggle.No) {
            when (state.song.mode) {
                SessionMode.PresetMIDIPlay,
                SessionMode.UserMIDIPlay -> TrackKind.MIDI
                else -> TrackKind.Audio
            }
        } else {
            TrackKind.Audio
        }
    }
}
