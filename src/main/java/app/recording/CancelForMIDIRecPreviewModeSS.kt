/*
 * Cancels out of a recording preview when a song is selected. If the session is in song sequence
 * mode, it first starts the selected song's play mode, then sets the session mode from a fixed
 * table and resets progress. transition() reads the selected song at subscription, and with none
 * selected it only turns shuffle off. Both steps run in order under one error handler that turns
 * shuffle off and re-emits the failure. State is shared only through the AppStore, which each
 * getter reads fresh, so the mode table sees whatever mode the song sequence step left behind.
 */
package app.recording

import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicError
import app.di.InjectorHolder as GraphHolder
import app.bralano.PresetPDFModeSS
import app.bralano.ToUserPDFModeUC
import app.playback.PresetMIDIPlayUC
import app.model2.Progress
import app.rx.enhanceCompletable
import app.holder.fromTask
import app.song.SessionMode
import app.audio.MidiSongRef
import app.audio.BralaNoRef
import app.audio.SongRef
import app.usecase3.ShuffleControl
import app.midi3.UserMIDIPlayMode
import io.reactivex.Completable

/**
 * Each dependency defaults to its GraphHolder.bindings entry, so callers may pass their own
 * instances instead.
 */
class CancelForMIDIRecPreviewModeSS(
    private val store: AppStore = GraphHolder.bindings.store(),
    private val toPresetMIDIPlayMode: PresetMIDIPlayUC = GraphHolder.bindings.getPresetMIDIPlayModeUC(),
    private val toUserMIDIPlayMode: UserMIDIPlayMode = GraphHolder.bindings.getUserMIDIPlayModeUC(),
    private val toIdleModeUC: ShuffleControl = GraphHolder.bindings.toIdleModeUC(),
    private val toPresetPDFModeSS: PresetPDFModeSS = GraphHolder.bindings.getPresetPDFModeUC(),
    private val toUserPDFModeSS: ToUserPDFModeUC = GraphHolder.bindings.getUserPDFModeUC(),
) : ModeTransition {
    /**
     * Each read builds a new deferred songSequence Completable, and nothing runs until it is
     * subscribed.
     */
    override val sequenceState: Completable
        get() = songSequence()

    // Mode to return to when leaving the rec preview; null where leaving is not allowed
    private val targetMode: SessionMode?
        get() = when (store.currentState().song.sessionMode) {
            // Play, Idle and plain PDF modes map to themselves, so the dispatch changes only
            // progress. For example, PresetMIDIPlay stays PresetMIDIPlay.
            SessionMode.PresetMIDIPlay -> store.currentState().song.sessionMode
            // Overdub previews, recordings in progress and every audio mode give null, which makes
            // updateRecPreviewMode throw.
            SessionMode.PresetMIDIOverdubMIDIRecPreview -> null
            SessionMode.PresetMIDIOverdubAudioRecPreview -> null
            SessionMode.UserMIDIPlay -> store.currentState().song.sessionMode
            SessionMode.UserMIDIOverdubMIDIRecPreview -> null
            SessionMode.UserMIDIOverdubAudioRecPreview -> null

            // The when has no else branch, so any SessionMode value added later must get a branch
            // here before this compiles.
            SessionMode.AudioDemoPlay -> null
            SessionMode.AudioDemoOverdubAudioRec -> null
            SessionMode.AudioDemoOverdubAudioRecPreview -> null
            SessionMode.AudioDemoEditPreview -> null
            SessionMode.AudioDemoStyleBackingPlay -> null
            SessionMode.AudioDemoStyleBackingOverdubAudioRec -> null
            SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview -> null
            SessionMode.Idle -> store.currentState().song.sessionMode
            SessionMode.PresetMIDIOverdubMIDIRec -> null
            SessionMode.PresetMIDIOverdubAudioRec -> null
            SessionMode.PresetMIDIEditPreview -> null
            SessionMode.UserMIDINewRec -> null
            // Only the three MIDI new-recording previews (UserMIDINewRecPreview,
            // PresetPDFMIDINewRecPreview and UserPDFMIDINewRecPreview) move to another mode, and
            // each of them moves to Idle.
            SessionMode.UserMIDINewRecPreview -> SessionMode.Idle
            SessionMode.UserMIDIOverdubMIDIRec -> null
            SessionMode.UserMIDIOverdubAudioRec -> null
            SessionMode.UserMIDIEditPreview -> null
            SessionMode.UserAudioPlay -> null
            SessionMode.UserAudioOverdubAudioRec -> null
            SessionMode.UserAudioOverdubAudioRecPreview -> null
            SessionMode.UserAudioNewRec -> null
            SessionMode.UserAudioNewRecPreview -> null
            SessionMode.UserAudioEditPreview -> null

            SessionMode.UserAudioStyleBackingPlay -> null
            SessionMode.UserAudioStyleBackingOverdubAudioRec -> null
            SessionMode.UserAudioStyleBackingOverdubAudioRecPreview -> null

            SessionMode.DeviceAudioPlay -> null
            SessionMode.DeviceAudioOverdubAudioRec -> null
            SessionMode.DeviceAudioOverdubAudioRecPreview -> null
            SessionMode.DeviceAudioEditPreview -> null
            SessionMode.DeviceAudioStyleBackingPlay -> null
            SessionMode.DeviceAudioStyleBackingOverdubAudioRec -> null
            SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview -> null

            SessionMode.PresetPDF -> store.currentState().song.sessionMode
            SessionMode.PresetPDFMIDINewRecPreview -> SessionMode.Idle
            SessionMode.PresetPDFAudioNewRecPreview -> null
            SessionMode.PresetPDFMIDINewRec -> null
            SessionMode.PresetPDFAudioNewRec -> null
            SessionMode.UserPDF -> store.currentState().song.sessionMode
            SessionMode.UserPDFAudioNewRec -> null
            SessionMode.UserPDFAudioNewRecPreview -> null
            SessionMode.UserPDFMIDINewRec -> null
            SessionMode.UserPDFMIDINewRecPreview -> SessionMode.Idle
        }

    /**
     * The getter builds a new fromTask step on every read, and that task performs the null check
     * and the dispatch.
     */
    private val updateRecPreviewMode: Completable
        get() =
            fromTask {
                // For example, UserMIDINewRecPreview yields Idle, while
                // PresetMIDIOverdubMIDIRecPreview yields null and so reaches the LogicError.
                val mode = targetMode
                    ?: throw LogicError.LogicError("RecPreviewから変更できません")
                // The new mode and Progress.initial() are written in the same dispatch block.
                store.dispatch {
                    it.song.updateSessionMode(mode)
                    it.song.updateProgress(Progress.initial())
                }
            }

    /**
     * In song sequence mode, starts the selected song's play mode by its ref type: preset or user,
     * MIDI or PDF. Any other ref gives a LogicError. With no song selected, or outside song
     * sequence mode, this falls back to Completable.complete().
     */
    private fun songSequence(): Completable =
        Completable.defer {
            // Because of defer, this check uses the mode at subscription time, not the mode when
            // songSequence() was called.
            if (KeyboardOptionsProvider.isSongSequenceMode(store.currentState().song.sessionMode)) {
                val songItem = store.currentState().song.selectedSong

                if (songItem != null) {
                    // The inner whens cover the preset and user variants without an else. Any
                    // SongRef subtype other than these two becomes an error Completable rather
                    // than a thrown exception.
                    when (val ref = songItem.metadata) {
                        is SongRef.MidiSongRef -> when (val id = ref.midiId) {
                            is MidiSongRef.PresetMidiRef -> toPresetMIDIPlayMode.transition(id.songId)
                            is MidiSongRef.UserMidiRef -> toUserMIDIPlayMode.playUserMIDI(id.songId)
                        }

                        is SongRef.BralaNoRef -> when (val id = ref.pdfId) {
                            is BralaNoRef.PresetPdfRef -> toPresetPDFModeSS.transition(id.songId)
                            is BralaNoRef.UserPdfRef -> toUserPDFModeSS.transition(id.songId)
                        }

                        else -> Completable.error(
                            LogicError.LogicError("MIDI もしくは PDF ソングが選曲されていません")
                        )
                    }
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }

    /**
     * songSequence comes before updateRecPreviewMode in the list, and targetMode is read from
     * whatever mode is current when that task runs. The error handler turns shuffle off first,
     * then passes the same error to Completable.v.
     */
    private val setupSongSequence: Completable
        get() =
            Completable.concat(
                listOf(
                    songSequence(),
                    updateRecPreviewMode,
                )
            ).onErrorResumeNext { e ->
                toIdleModeUC.setShuffle(false).andThen(Completable.error(e))
            }

    /**
     * Wrapping the body in defer means the selected song is read at subscription, so a Completable
     * built earlier still sees later selection changes.
     */
    override fun transition(): Completable =
        Completable.defer {
            val songItem = store.currentState().song.selectedSong

            // With no selected song, only shuffle is turned off. The session mode is left
            // unchanged and updateRecPreviewMode never runs.
            if (songItem == null) {
                toIdleModeUC.setShuffle(false)
            } else {
                // Reading the getter inside defer builds a fresh concat chain for each
                // subscription.
                setupSongSequence
            }
        }.enhanceCompletable("CancelForMIDIRecPreviewModeSS.transition")
}
