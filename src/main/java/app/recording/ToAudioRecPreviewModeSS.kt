/*
 * Moves an audio recording session into its preview. It closes and prepares song selection, loads
 * the recording file into the player, then switches the session mode to the matching preview mode
 * and resets playback-related state. The steps run strictly in sequence under one error handler
 * that turns shuffle off and re-emits any failure. The AppStore is the shared state: setupPlayer
 * writes the duration, and finishState5 writes the mode, progress, position and master tune. The
 * preview mode is looked up from whichever mode is current when that step runs.
 */
package app.recording

import android.net.Uri
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioPlayer
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.sp_front.core.error.LogicError
import app.di.InjectorHolder as GraphHolder
import app.di.ResourceFileUrl
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setStopProviding
import app.audio3.EnabledCheck
import app.audio3.ResettableControl
import app.model2.Progress
import app.rx.enhanceCompletable
import app.holder.fromTask
import app.holder.runAfter
import app.song.SessionMode
import app.usecase2.PositionControls
import app.usecase3.Closer
import app.usecase3.PlaylistState
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import io.reactivex.Completable

/**
 * Each dependency defaults to its GraphHolder.bindings entry, so callers may pass their own
 * instances instead.
 */
class ToAudioRecPreviewModeSS(
    private val store: AppStore = GraphHolder.bindings.store(),
    private val makeSongSelectableSS: Closer = GraphHolder.bindings.makeSongSelectableSS(),
    private val prepareForSongSelectSS: TrackControl = GraphHolder.bindings.prepareForSongSelectSS(),
    private val player: AudioPlayer = GraphHolder.bindings.player(),
    private val resourceFileURL: ResourceFileUrl = GraphHolder.bindings.resourceFileURL(),
    private val toIdleModeUC: ShuffleControl = GraphHolder.bindings.toIdleModeUC(),
    private val resetArrangePatternSS: ResettableControl = GraphHolder.bindings.resetArrangePatternSS(),
    private val sharedMIDISyncableAudioOut: EnabledCheck = GraphHolder.bindings.sharedMIDISyncableAudioOut(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider =
        GraphHolder.bindings.timestampedMIDIMessageProviderForAudioPlay(),
    private val changeAudioTempoUC: PlaylistState = GraphHolder.bindings.changeAudioTempoUC(),
    private val changeTransposeSongUC: PositionControls = GraphHolder.bindings.changeTransposeSongUC(),
) : AudioRecPreviewTransition {
    /**
     * A getter, so recordingFile() is called again on every read rather than being cached.
     */
    private val resourceFileUri: Uri get() = resourceFileURL.recordingFile()

    /**
     * The mode dispatch runs first. After it come the resets of the arrange pattern, tempo, tune
     * and transpose, and finally the audio-play MIDI provider is attached to
     * sharedMIDISyncableAudioOut.
     */
    private val finishState5: Completable
        get() {
            return fromTask {
                // Only audio recording modes have a preview. In any other mode this throws the
                // LogicError, and sequenceBody's handler then turns shuffle off.
                val mode = store.currentState().song.sessionMode.getPreviewModeFor()
                    ?: throw LogicError.LogicError("RecPreviewに変更できません")

                // The preview mode, initial progress and a play position of 0.0 are all written in
                // this single dispatch block.
                store.dispatch {
                    it.song.updateSessionMode(mode)
                    it.song.updateProgress(Progress.initial())
                    it.song.updatePlayPosition(0.0)
                }
            }
                .andThen(resetArrangePatternSS.reset())
                .andThen(changeAudioTempoUC.clear())
                .andThen(applyTuneAndTransposeDeferred())
                .runAfter {
                    // The audio-play provider is marked with setStopProviding(true) before the
                    // next step hands that same provider to sharedMIDISyncableAudioOut.
                    timestampedMIDIMessageProviderForAudioPlay.setStopProviding(true)
                }
                .andThen(
                    sharedMIDISyncableAudioOut.setMIDIMessageProvider(
                        timestampedMIDIMessageProviderForAudioPlay
                    )
                )
        }

    /**
     * List order matters here. setupPlayer stores the duration before finishState5 changes the
     * mode. If any step fails, shuffle is turned off and the error is passed to Completable.v.
     */
    private val sequenceBody: Completable
        get() =
            Completable.concat(
                listOf(
                    makeSongSelectableSS.close(),
                    prepareForSongSelectSS.solo(),
                    setupPlayer(),
                    finishState5,
                )
            ).onErrorResumeNext { e ->
                toIdleModeUC.setShuffle(false).andThen(Completable.error(e))
            }

    /**
     * The dispatchUpdate chain is built only when the block given to Completable.m is called, not when
     * this method is called. Master tune goes back to MasterTune.default and the transpose state
     * is cleared.
     */
    private fun applyTuneAndTransposeDeferred(): Completable {
        return Completable.defer {
            // Master tune is reset before the transpose state is cleared, because andThen
            // subscribes to clearState only after dispatchUpdate's Completable completes.
            store.dispatchUpdate {
                it.song.updateMasterTune(MasterTune.default)
            }
                .andThen(changeTransposeSongUC.clearState())
        }
    }

    private fun setupPlayer(): Completable {
        // The Uri is taken when setupPlayer() is called, and the duration the player reports for
        // that file is then stored in the song state.
        return player.setup(resourceFileUri).runAfter {
            store.dispatch {
                it.song.updateDuration(player.getDuration())
            }
        }
    }

    // Maps a recording mode to its preview mode; null where no preview follows
    private fun SessionMode.getPreviewModeFor(): SessionMode? {
        // Every non-null result is the same mode with Preview appended, and only audio recording
        // modes get one. For example, UserAudioNewRec gives UserAudioNewRecPreview. MIDI
        // recordings such as UserMIDINewRec, and every play or preview mode, give null. With no
        // else branch, any new SessionMode value needs its own case here.
        return when (this) {
            SessionMode.AudioDemoPlay -> null
            SessionMode.AudioDemoOverdubAudioRec -> SessionMode.AudioDemoOverdubAudioRecPreview
            SessionMode.AudioDemoOverdubAudioRecPreview -> null
            SessionMode.AudioDemoEditPreview -> null
            SessionMode.AudioDemoStyleBackingPlay -> null
            SessionMode.AudioDemoStyleBackingOverdubAudioRec -> SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview
            SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview -> null
            SessionMode.Idle -> null
            SessionMode.PresetMIDIPlay -> null
            SessionMode.PresetMIDIOverdubMIDIRec -> null
            SessionMode.PresetMIDIOverdubMIDIRecPreview -> null
            SessionMode.PresetMIDIOverdubAudioRec -> SessionMode.PresetMIDIOverdubAudioRecPreview
            SessionMode.PresetMIDIOverdubAudioRecPreview -> null
            SessionMode.PresetMIDIEditPreview -> null
            SessionMode.UserMIDIPlay -> null
            SessionMode.UserMIDINewRec -> null
            SessionMode.UserMIDINewRecPreview -> null
            SessionMode.UserMIDIOverdubMIDIRec -> null
            SessionMode.UserMIDIOverdubMIDIRecPreview -> null
            SessionMode.UserMIDIOverdubAudioRec -> SessionMode.UserMIDIOverdubAudioRecPreview
            SessionMode.UserMIDIOverdubAudioRecPreview -> null
            SessionMode.UserMIDIEditPreview -> null
            SessionMode.UserAudioPlay -> null
            SessionMode.UserAudioOverdubAudioRec -> SessionMode.UserAudioOverdubAudioRecPreview
            SessionMode.UserAudioOverdubAudioRecPreview -> null
            SessionMode.UserAudioEditPreview -> null
            SessionMode.UserAudioNewRec -> SessionMode.UserAudioNewRecPreview
            SessionMode.UserAudioNewRecPreview -> null

            SessionMode.UserAudioStyleBackingPlay -> null
            SessionMode.UserAudioStyleBackingOverdubAudioRec -> SessionMode.UserAudioStyleBackingOverdubAudioRecPreview
            SessionMode.UserAudioStyleBackingOverdubAudioRecPreview -> null

            SessionMode.DeviceAudioPlay -> null
            SessionMode.DeviceAudioOverdubAudioRec -> SessionMode.DeviceAudioOverdubAudioRecPreview
            SessionMode.DeviceAudioOverdubAudioRecPreview -> null
            SessionMode.DeviceAudioEditPreview -> null
            SessionMode.DeviceAudioStyleBackingPlay -> null
            SessionMode.DeviceAudioStyleBackingOverdubAudioRec -> SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview
            SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview -> null

            SessionMode.PresetPDF -> null
            SessionMode.PresetPDFMIDINewRecPreview -> null
            SessionMode.PresetPDFMIDINewRec -> null
            SessionMode.PresetPDFAudioNewRec -> SessionMode.PresetPDFAudioNewRecPreview
            SessionMode.PresetPDFAudioNewRecPreview -> null
            SessionMode.UserPDF -> null
            SessionMode.UserPDFMIDINewRecPreview -> null
            SessionMode.UserPDFMIDINewRec -> null
            SessionMode.UserPDFAudioNewRec -> SessionMode.UserPDFAudioNewRecPreview
            SessionMode.UserPDFAudioNewRecPreview -> null
        }
    }

    override fun transition(): Completable {
        // Deferring makes sequenceBody's list, including the player setup and the finishState5
        // chain, get rebuilt per subscription, so each subscription repeats every step.
        return Completable.defer {
            sequenceBody
        }.enhanceCompletable("ToAudioRecPreviewModeSS.transition")
    }
}
