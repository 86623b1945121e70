/*
 * Moves the session from a MIDI recording mode into its matching recording preview mode. The
 * current track is stopped first; then the next mode is looked up and written to the store
 * together with a processing progress. Any failure in either step triggers a shuffle reset through
 * toIdleModeUC before the error is passed on. Only five recording modes have a preview target, and
 * every other mode fails with a LogicError.
 */
package app.recording

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model2.Progress
import app.rx.enhanceCompletable
import app.song.SessionMode
import app.store.AppStore
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/**
 * MIDI 録音中のモードから、対応する録音プレビューモードへ遷移するユースケース。
 *
 * 曲選択の準備を行ってからモードを切り替える。
 * 途中で失敗した場合は [toIdleModeUC] を実行してからエラーを返す。
 */
class ToRecPreviewMode(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleModeUC(),
) : PreviewModeTransition {

    /**
     * Defer calls sequenceBody on each subscription, so stopTrack() and the transition task are
     * created fresh every time the returned Completable is subscribed.
     */
    override fun transition(): Completable =
        Completable.defer { sequenceBody() }.enhanceCompletable("ToMIDIRecPreviewModeSS.transition")

    private fun previewTransition(): Completable =
        CompletableTasks.fromTask {
            // A null result means the current mode has no preview counterpart, for example when it
            // is already a preview mode, so the task fails instead of changing state.
            val nextMode = nextPreviewState()
                ?: throw LogicError.LogicError("RecPreviewに変更できません")

            // The new session mode and the processing progress are set inside the same update
            // call.
            store.update {
                it.song.changeSessionMode(nextMode)
                it.song.changeProgress(Progress.processing)
            }
        }

    private fun sequenceBody(): Completable {
        // concat subscribes previewTransition only after stopTrack completes, so the mode is
        // switched only after the stop step; an error in stopTrack skips the transition entirely.
        return Completable
            .concat(listOf(prepareForSongSelectSS.stopTrack(), previewTransition()))
            .onErrorResumeNext {
                val error = it as Throwable
                // The shuffle reset runs before the original error is emitted; if setShuffle
                // itself fails, its error is the one that reaches the caller and the original is
                // dropped.
                val fix = toIdleModeUC.setShuffle(false)
                fix.andThen(Completable.error(error))
            }
    }

    private fun nextPreviewState(): SessionMode? =
        when (store.currentState().song.sessionMode) {
            SessionMode.UserMIDINewRec -> SessionMode.UserMIDINewRecPreview
            SessionMode.UserMIDIOverdubMIDIRec -> SessionMode.UserMIDIOverdubMIDIRecPreview

            SessionMode.PresetMIDIOverdubMIDIRec -> SessionMode.PresetMIDIOverdubMIDIRecPreview
            SessionMode.PresetPDFMIDINewRec -> SessionMode.PresetPDFMIDINewRecPreview
            SessionMode.UserPDFMIDINewRec -> SessionMode.UserPDFMIDINewRecPreview

            // Every other mode, including each preview mode and Idle, yields null; with no else
            // branch, any new SessionMode value must be added to one of these groups for this to
            // compile.
            SessionMode.PresetMIDIPlay,
            SessionMode.PresetMIDIOverdubMIDIRecPreview,
            SessionMode.PresetMIDIOverdubAudioRec,
            SessionMode.PresetMIDIOverdubAudioRecPreview,
            SessionMode.PresetMIDIEditPreview,
            SessionMode.UserMIDIPlay,
            SessionMode.UserMIDIOverdubMIDIRecPreview,
            SessionMode.UserMIDIOverdubAudioRec,
            SessionMode.UserMIDIOverdubAudioRecPreview,
            SessionMode.UserMIDIEditPreview,
            SessionMode.UserMIDINewRecPreview,
            SessionMode.AudioDemoPlay,
            SessionMode.AudioDemoOverdubAudioRec,
            SessionMode.AudioDemoOverdubAudioRecPreview,
            SessionMode.AudioDemoEditPreview,
            SessionMode.AudioDemoStyleBackingPlay,
            SessionMode.AudioDemoStyleBackingOverdubAudioRec,
            SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview,
            SessionMode.UserAudioPlay,
            SessionMode.UserAudioOverdubAudioRec,
            SessionMode.UserAudioOverdubAudioRecPreview,
            SessionMode.UserAudioEditPreview,
            SessionMode.UserAudioStyleBackingPlay,
            SessionMode.UserAudioStyleBackingOverdubAudioRec,
            SessionMode.UserAudioStyleBackingOverdubAudioRecPreview,
            SessionMode.UserAudioNewRec,
            SessionMode.UserAudioNewRecPreview,
            SessionMode.DeviceAudioPlay,
            SessionMode.DeviceAudioOverdubAudioRec,
            SessionMode.DeviceAudioOverdubAudioRecPreview,
            SessionMode.DeviceAudioEditPreview,
            SessionMode.DeviceAudioStyleBackingPlay,
            SessionMode.DeviceAudioStyleBackingOverdubAudioRec,
            SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview,
            SessionMode.PresetPDF,
            SessionMode.PresetPDFAudioNewRec,
            SessionMode.PresetPDFAudioNewRecPreview,
            SessionMode.PresetPDFMIDINewRecPreview,
            SessionMode.UserPDF,
            SessionMode.UserPDFAudioNewRec,
            SessionMode.UserPDFAudioNewRecPreview,
            SessionMode.UserPDFMIDINewRecPreview,
            SessionMode.Idle -> null
        }
}
