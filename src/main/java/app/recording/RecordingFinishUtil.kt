/*
 * Builds a Completable whose task moves the song out of an audio-recording mode in one store
 * dispatch. Each overdub audio recording mode returns to its matching play mode, and each audio
 * new-recording mode returns to the mode without recording. Every other mode throws a LogicError
 * inside the dispatch, which skips the progress update. When a mode matches, song progress is set
 * to processing in the same dispatch. finishState is the entry point that the cancel use case
 * calls.
 */
package app.recording

import app.holder.CompletableTasks
import app.model2.Progress
import app.song.SessionMode
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/**
 * Provides a Completable that:
 * 1. Restores song mode from recording-in-progress mode to playback mode
 * 2. Sets song progress to processing
 */
object RecordingFinishUtil {

    /**
     * Only delegates, returning the Completable that finishStateCompletable builds.
     */
    fun finishState(store: AppStore): Completable = finishStateCompletable(store)

    /**
     * The dispatch runs only when the task created by CompletableTasks.fromTask runs, not when
     * this method is called.
     */
    internal fun finishStateCompletable(store: AppStore): Completable {
        return CompletableTasks.fromTask {
            // Mode and progress change in one callback; preview, play, MIDI recording, plain PDF
            // and Idle modes all reach the throw before progress is touched.
            store.dispatch { state ->
                when (state.song.mode) {
                    // OverdubAudioRec → last play mode
                    SessionMode.PresetMIDIOverdubAudioRec ->
                        state.song.mode = SessionMode.PresetMIDIPlay
                    // Example: UserMIDIOverdubAudioRec becomes UserMIDIPlay, the play mode of the
                    // same song source.
                    SessionMode.UserMIDIOverdubAudioRec ->
                        state.song.mode = SessionMode.UserMIDIPlay
                    SessionMode.AudioDemoOverdubAudioRec ->
                        state.song.mode = SessionMode.AudioDemoPlay
                    // Style-backing overdubs go back to the style-backing play mode, not the plain
                    // play mode of the same source.
                    SessionMode.AudioDemoStyleBackingOverdubAudioRec ->
                        state.song.mode = SessionMode.AudioDemoStyleBackingPlay
                    SessionMode.UserAudioOverdubAudioRec ->
                        state.song.mode = SessionMode.UserAudioPlay
                    SessionMode.UserAudioStyleBackingOverdubAudioRec ->
                        state.song.mode = SessionMode.UserAudioStyleBackingPlay
                    SessionMode.DeviceAudioOverdubAudioRec ->
                        state.song.mode = SessionMode.DeviceAudioPlay
                    SessionMode.DeviceAudioStyleBackingOverdubAudioRec ->
                        state.song.mode = SessionMode.DeviceAudioStyleBackingPlay

                    // AudioNewRec → mode without recording
                    SessionMode.PresetPDFAudioNewRec ->
                        state.song.mode = SessionMode.PresetPDF
                    // Unlike the two PDF cases, which fall back to their PDF mode, a user audio
                    // new recording ends in Idle.
                    SessionMode.UserAudioNewRec ->
                        state.song.mode = SessionMode.Idle
                    SessionMode.UserPDFAudioNewRec ->
                        state.song.mode = SessionMode.UserPDF

                    // Any other mode is invalid here
                    SessionMode.PresetMIDIPlay,
                    SessionMode.PresetMIDIOverdubMIDIRec,
                    SessionMode.PresetMIDIOverdubMIDIRecPreview,
                    SessionMode.PresetMIDIOverdubAudioRecPreview,
                    SessionMode.PresetMIDIEditPreview,
                    SessionMode.UserMIDIPlay,
                    SessionMode.UserMIDIOverdubMIDIRec,
                    SessionMode.UserMIDIOverdubMIDIRecPreview,
                    SessionMode.UserMIDIOverdubAudioRecPreview,
                    SessionMode.UserMIDIEditPreview,
                    SessionMode.UserMIDINewRec,
                    SessionMode.UserMIDINewRecPreview,
                    SessionMode.AudioDemoPlay,
                    SessionMode.AudioDemoOverdubAudioRecPreview,
                    SessionMode.AudioDemoEditPreview,
                    SessionMode.AudioDemoStyleBackingPlay,
                    SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview,
                    SessionMode.UserAudioPlay,
                    SessionMode.UserAudioOverdubAudioRecPreview,
                    SessionMode.UserAudioEditPreview,
                    SessionMode.UserAudioStyleBackingPlay,
                    SessionMode.UserAudioStyleBackingOverdubAudioRecPreview,
                    SessionMode.UserAudioNewRecPreview,
                    SessionMode.DeviceAudioPlay,
                    SessionMode.DeviceAudioOverdubAudioRecPreview,
                    SessionMode.DeviceAudioEditPreview,
                    SessionMode.DeviceAudioStyleBackingPlay,
                    SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview,
                    SessionMode.PresetPDF,
                    SessionMode.PresetPDFAudioNewRecPreview,
                    SessionMode.PresetPDFMIDINewRec,
                    SessionMode.PresetPDFMIDINewRecPreview,
                    SessionMode.UserPDF,
                    SessionMode.UserPDFAudioNewRecPreview,
                    SessionMode.UserPDFMIDINewRec,
                    SessionMode.UserPDFMIDINewRecPreview,
                    SessionMode.Idle -> throw LogicError.LogicError("適切な SongMode が見つかりません。")
                }
                // Reached only after a mode matched above, so processing is set only together with
                // a valid mode change.
                state.song.progress = Progress.processing
            }
        }
    }
}
