/*
 * Normalizes the song's session mode in the store before audio recording starts.
 * resetRecordingMode forwards to resetRecordingModeInStore, which hands the single
 * RecordingModeNormalizer instance to dispatchUpdate as the state update. The normalizer maps each
 * playback mode, and its audio overdub recording mode, to that overdub recording mode. It maps the
 * PDF modes and Idle to an audio new-recording mode, raises AssertionError for the listed
 * recording and preview modes, and leaves any other mode unchanged. It then marks song progress as
 * processing.
 */
package app.recording

import app.model2.Progress
import app.song.SessionMode.*
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

object RecordingModeUtils {

    /**
     * 録音モード正規化
     */
    fun resetRecordingMode(store: AppStore): Completable = resetRecordingModeInStore(store)

    fun resetRecordingModeInStore(store: AppStore): Completable {
        return dispatchUpdate(store, RecordingModeNormalizer)
    }

    private object RecordingModeNormalizer : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            val sessionMode = state.song.currentSessionMode()
            // Each pair maps a play mode and its recording mode to one target, so running it on an
            // already converted mode changes nothing; for example UserMIDIPlay becomes
            // UserMIDIOverdubAudioRec, and a second run keeps UserMIDIOverdubAudioRec.
            when (sessionMode) {
                // 再生中のモードは 対応する Audio オーバーダブ録音モードに遷移
                PresetMIDIPlay,
                PresetMIDIOverdubAudioRec -> state.song.updateSessionMode(PresetMIDIOverdubAudioRec)

                UserMIDIPlay,
                UserMIDIOverdubAudioRec -> state.song.updateSessionMode(UserMIDIOverdubAudioRec)

                AudioDemoPlay,
                AudioDemoOverdubAudioRec -> state.song.updateSessionMode(AudioDemoOverdubAudioRec)

                AudioDemoStyleBackingPlay,
                AudioDemoStyleBackingOverdubAudioRec -> state.song.updateSessionMode(AudioDemoStyleBackingOverdubAudioRec)

                UserAudioPlay,
                UserAudioOverdubAudioRec -> state.song.updateSessionMode(UserAudioOverdubAudioRec)

                UserAudioStyleBackingPlay,
                UserAudioStyleBackingOverdubAudioRec -> state.song.updateSessionMode(UserAudioStyleBackingOverdubAudioRec)

                DeviceAudioPlay,
                DeviceAudioOverdubAudioRec -> state.song.updateSessionMode(DeviceAudioOverdubAudioRec)

                DeviceAudioStyleBackingPlay,
                DeviceAudioStyleBackingOverdubAudioRec -> state.song.updateSessionMode(DeviceAudioStyleBackingOverdubAudioRec)

                // PresetPDFAudioNewRec, the target here, is itself in the AssertionError list
                // below, so this conversion accepts the PDF mode only once; the UserPDF case below
                // behaves the same way.
                PresetPDF -> state.song.updateSessionMode(PresetPDFAudioNewRec)

                // 非再生モード・「Audio 新規録音」は固定にする
                Idle,
                UserAudioNewRec -> state.song.updateSessionMode(UserAudioNewRec)

                UserPDF -> state.song.updateSessionMode(UserPDFAudioNewRec)

                // 録音と プレビューモードが混在

                PresetMIDIOverdubAudioRecPreview,
                PresetMIDIEditPreview,
                AudioDemoOverdubAudioRecPreview,
                AudioDemoEditPreview,
                AudioDemoStyleBackingOverdubAudioRecPreview,
                UserAudioOverdubAudioRecPreview,
                UserAudioEditPreview,
                UserAudioStyleBackingOverdubAudioRecPreview,
                UserAudioNewRecPreview,
                DeviceAudioOverdubAudioRecPreview,
                DeviceAudioEditPreview,
                DeviceAudioStyleBackingOverdubAudioRecPreview,
                PresetPDFAudioNewRec,
                PresetPDFAudioNewRecPreview,
                PresetPDFMIDINewRec,
                PresetPDFMIDINewRecPreview,
                UserPDFAudioNewRec,
                UserPDFAudioNewRecPreview,
                UserPDFMIDINewRec,
                UserPDFMIDINewRecPreview,
                UserMIDIOverdubMIDIRec,
                UserMIDIOverdubMIDIRecPreview,
                UserMIDIOverdubAudioRecPreview,
                UserMIDIEditPreview,
                UserMIDINewRec,
                UserMIDINewRecPreview,
                PresetMIDIOverdubMIDIRec,
                PresetMIDIOverdubMIDIRecPreview,
                -> throw AssertionError()

                else -> {}
            }
            // Reached for every mode that does not throw, including those falling to the empty
            // else branch.
            state.song.updateProgress(Progress.processing)
        }
    }
}
