/*
 * Cancels audio recording preview in two phases run in order: a start phase chosen by the kind of
 * the selected song's metadata (PDF, MIDI, audio or none), then a finish phase chosen the same way
 * that writes mode, progress and play position into the store. For audio songs outside
 * style-backing overdub, the start phase also loads the file into the player and stores its
 * duration. The finish phase may install the timestamped MIDI provider on the shared output, gated
 * by whether the preview parts are ready.
 */
package app.recording

import app.audio3.EnabledCheck
import app.audio3.ResettableControl
import app.di.InjectorHolder
import app.midi.TimestampedMIDIMessageProvider
import app.bralano.PresetPDFModeSS
import app.bralano.ToUserPDFModeUC
import app.wifi.AudioPlayer
import app.model2.Progress
import app.rx.enhanceCompletable
import app.holder.runAfter
import app.song.SessionMode
import app.settings7.PrimaryToggleSetting
import app.settings7.SecondaryToggleSetting
import ca.AudioSongID as AudioSongId
import app.audio.BralaNoRef
import app.audio.SongRef
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.style2.PlayModeTransition
import app.usecase3.Closer
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import io.reactivex.Completable

class CancelAudioRecPreviewModeUC(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectableSS(),
    val prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS(),
    val player: AudioPlayer = InjectorHolder.injector.audioPlayer(),
    val toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleModeUC(),
    val resetArrangePatternSS: ResettableControl = InjectorHolder.injector.resetArrangePatternSS(),
    val sharedMIDISyncableAudioOut: EnabledCheck = InjectorHolder.injector.sharedMIDISyncableAudioOut(),
    val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProviderForAudioPlay(),
    val cancelForMIDIRecPreviewModeSS: ModeTransition = InjectorHolder.injector.getCancelForMIDIRecPreviewModeUC(),
    val toStyleBackingPlayModeSS: PlayModeTransition = InjectorHolder.injector.toStyleBackingPlayModeSS(),
    val toPresetPDFModeSS: PresetPDFModeSS = InjectorHolder.injector.getPresetPDFModeUC(),
    val toUserPDFModeSS: ToUserPDFModeUC = InjectorHolder.injector.getUserPDFModeUC()
) : CancelAudioRecPreviewModeSS {

    /**
     * defer rebuilds the sequence on each subscription, so the branch choices read store state at
     * subscribe time, not when transition() is called.
     */
    override fun transition(): Completable = Completable.defer {
        sequenceBody().enhanceCompletable("CancelForAudioRecPreviewModeSS.transition")
    }

    // On failure, return to idle mode and re-emit the error
    private fun sequenceBody(): Completable =
        Completable.concat(listOf(startStateFor(store), finishStateFor(store))).onErrorResumeNext {
            // The original error is re-emitted only after setShuffle(false) completes; if
            // setShuffle itself fails, its error replaces the original one.
            toIdleModeUC.setShuffle(false).andThen(Completable.error(it))
        }

    /**
     * With no song selected, the start phase still closes and rewinds but skips the audio source
     * setup.
     */
    private fun startStateFor(store: AppStore): Completable {
        return when (val songRef = store.state.song.selectedSong?.metadata) {
            null -> Completable.concat(listOf(makeSongSelectableSS.close(), prepareForSongSelectSS.rewindTrack()))
            is SongRef.BralaNoRef -> {
                // The PDF ref's own songId is what is passed on, so preset and user PDFs reach
                // different transitions.
                when (val ref = songRef.pdfId) {
                    is BralaNoRef.PresetPdfRef -> {
                        toPresetPDFModeSS.transition(ref.songId)
                    }
                    is BralaNoRef.UserPdfRef -> {
                        toUserPDFModeSS.transition(ref.songId)
                    }
                }
            }
            is SongRef.MidiSongRef -> {
                cancelForMIDIRecPreviewModeSS.transition()
            }
            is SongRef.AudioSongRef -> {
                // In style-backing overdub the whole start phase is handed to the style backing
                // transition, with no close, rewind or player setup.
                if (store.state.song.sessionMode.isStyleBackingOverdub()) {
                    toStyleBackingPlayModeSS.transition()
                } else {
                    // The steps run strictly in this order, and prepareAudioSource only starts
                    // after the rewind completes.
                    Completable.concat(
                        listOf(
                            makeSongSelectableSS.close(),
                            prepareForSongSelectSS.rewindTrack(),
                            prepareAudioSource(store)
                        )
                    )
                }
            }
        }
    }

    /**
     * Both phases are built together before either runs, so the finish branch follows the metadata
     * seen at subscription even if the start phase changes the selection.
     */
    private fun finishStateFor(store: AppStore): Completable {
        return when (val songRef = store.state.song.selectedSong?.metadata) {
            null ->
                dispatchUpdate(store) {
                    it.song.mode = SessionMode.Idle
                    it.song.progress = Progress.processing
                }
            is SongRef.BralaNoRef -> Completable.complete()
            is SongRef.MidiSongRef -> dispatchUpdate(store) { it.song.progress = Progress.processing }
            is SongRef.AudioSongRef -> {
                val audioSongId = songRef.audioId
                if (store.state.song.sessionMode.isStyleBackingOverdub()) {
                    dispatchUpdate(store) {
                        it.song.progress = Progress.processing
                    }
                } else {
                    // Order matters: the store update, then the arrange-pattern reset, then the
                    // stopProviding flag, then the provider is set on the output.
                    dispatchUpdate(store) {
                        it.song.mode = toPlayMode(audioSongId)
                        it.song.progress = Progress.processing
                        it.song.playPosition = 0.0
                    }.andThen(resetArrangePatternSS.reset())
                    .runAfter {
                        // Evaluated after the reset completes; for example, primary toggle Yes
                        // with an empty primaryPart gives not-ready, so stopProviding becomes
                        // true.
                        timestampedMIDIMessageProviderForAudioPlay.stopProviding = !isPreviewReady(store.state)
                    }.andThen(sharedMIDISyncableAudioOut.setMIDIMessageProvider(timestampedMIDIMessageProviderForAudioPlay))
                }
            }
        }
    }

    private fun prepareAudioSource(store: AppStore): Completable {
        // Throws if no song is selected; it is only reached from the audio branch, where a
        // selected song with metadata exists.
        val selectedSong = store.state.song.selectedSong!!
        // With no file URI the player is not set up and the stored duration is left as it was.
        val songUri = selectedSong.fileUri ?: return Completable.complete()
        return player.setup(songUri)
            .runAfter {
                store.update {
                    // player.duration is read only after setup has completed.
                    it.song.setDuration(player.duration)
                }
            }
    }

    /**
     * For example, a Demo id gives AudioDemoPlay and a User id gives UserAudioPlay.
     */
    private fun toPlayMode(songId: AudioSongId): SessionMode = when (songId) {
        is AudioSongId.Device -> SessionMode.DeviceAudioPlay
        is AudioSongId.Demo -> SessionMode.AudioDemoPlay
        is AudioSongId.User -> SessionMode.UserAudioPlay
    }

    /**
     * The primary toggle takes precedence. For example, primary Yes with an empty primaryPart
     * gives false, even if secondaryPart has content. With neither toggle on, the result is false.
     */
    private fun isPreviewReady(state: AppState): Boolean =
        if (state.spec.primaryToggle == PrimaryToggleSetting.Yes) {
            !state.song.primaryPart.isEmpty()
        } else if (state.spec.secondaryToggle == SecondaryToggleSetting.Yes) {
            !state.song.secondaryPart.isEmpty()
        } else {
            false
        }

}
