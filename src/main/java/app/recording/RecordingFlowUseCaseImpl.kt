package app.recording

import app.di.InjectorHolder
import app.song.TrackKind

/**
 * Provides the next RecordingState for overdub and new-recording flows,
 * based on the current app state (mode, connection, sync/overdub flags).
 */
class RecordingFlowUseCaseImpl(
    private val recordingMethodProvider: RecordingMethodProvider =
        InjectorHolder.injector.recordingMethodProvider(),
) : RecordingFlowUseCase {

    /**
     * Errors from getMethod propagate as thrown exceptions, not as a RecordingState.
     */
    override fun getRecordingState(state: app.state.AppState): RecordingState {
        val method = recordingMethodProvider.getMethod(state)
        return when (method) {
            TrackKind.Audio -> {
                if (requiresAudioAgreement(state)) {
                    RecordingState.AudioNewRecRequiredUserAgreement
                } else {
                    RecordingState.AudioOverdub
                }
            }
            TrackKind.MIDI -> {
                if (requiresMidiAgreement(state)) {
                    RecordingState.MidiNewRecRequiredUserAgreement
                } else {
                    RecordingState.MidiOverdub
                }
            }
        }
    }

    /**
     * New recordings map straight to a state and never ask for agreement.
     */
    override fun getNewRecordingState(state: app.state.AppState): RecordingState {
        val method = recordingMethodProvider.getNewRecordingMethod(state)
        return when (method) {
            TrackKind.Audio -> RecordingState.AudioNewRec
            TrackKind.MIDI -> RecordingState.MidiNewRec
        }
    }

    /**
     * When overdub is off and a user MIDI is playing, agreement is needed.
     */
    internal fun requiresAudioAgreement(state: app.state.AppState): Boolean {
        // Only UserMIDIPlay counts; PresetMIDIPlay never needs audio agreement, and enabling
        // overdub removes the need.
        return !state.spec.isOverdubEnabled &&
            state.song.mode == app.song.SessionMode.UserMIDIPlay
    }

    /**
     * - playable PDF mode or Idle              → false
     * - sync flag off                          → true
     * - pause behavior not No                  → true
     * - else true unless the mode is a preset/user play or PDF mode
     */
    internal fun requiresMidiAgreement(state: app.state.AppState): Boolean {
        val mode = state.song.mode
        // These modes return false before any flag is read, so they never need agreement even with
        // the sync flag off.
        if (mode.isPlayablePdf || mode == app.song.SessionMode.Idle) return false

        if (!state.spec.hasSyncFlag) return true

        if (state.spec.pauseBehavior != app.settings7.PauseBehavior.No) return true

        // Reached only with the sync flag on and pause behavior No.
        return !mode.isPresetOrUserPlayOrPdf
    }
}
