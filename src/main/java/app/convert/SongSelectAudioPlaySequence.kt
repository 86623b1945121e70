/*
 * Switches the app into device-audio playback of one selected song, as a single Completable.
 * convert labels the chain, and sequenceBody runs the steps in fixed order: release the current
 * selection, clear the instrument's song, validate the song, load it into the player, apply its
 * EQ, then reset play state and attach the MIDI provider. If any step fails, shuffle is turned off
 * and the same error is re-raised, so the analytics event is sent only on success. Each song step
 * fetches the song from deviceAudioRepo again rather than sharing one lookup.
 */
package app.convert

import ca.DeviceAudioSongID as DeviceAudioSongId
import app.audio3.EnabledCheck
import app.audio3.ResettableControl
import app.audio3.TimeControl
import app.backup.AnalyticsSender
import app.di.InjectorHolder
import app.holder.fromTask as completableFromTask
import app.holder.runAfter
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setLampCommandData
import app.model2.Progress
import app.permission.DeviceAudioRepository
import app.rx.enhanceCompletable
import app.song.SessionMode
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase2.PositionControls
import app.usecase3.Cancelable
import app.usecase3.Closer
import app.usecase3.CurrentSong
import app.usecase3.PlaylistState
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import app.wifi.AudioPlayer
import app.wifi.ItemFilter
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class SongSelectAudioPlaySequence(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectableSS(),
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS(),
    private val player: AudioPlayer = InjectorHolder.injector.player(),
    private val deviceAudioRepo: DeviceAudioRepository = InjectorHolder.injector.deviceAudioRepo(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleModeUC(),
    private val resetArrangePatternSS: ResettableControl = InjectorHolder.injector.resetArrangePatternSS(),
    private val sharedMIDISyncableAudioOut: EnabledCheck = InjectorHolder.injector.sharedMIDISyncableAudioOut(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProviderForAudioPlay(),
    private val clearSongOnInstrumentSS: Cancelable = InjectorHolder.injector.clearSongOnInstrumentSS(),
    private val changeAudioEQUC: CurrentSong = InjectorHolder.injector.changeAudioEQUC(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalyticsSS(),
    private val changeAudioTempoUC: PlaylistState = InjectorHolder.injector.changeAudioTempoUC(),
    private val changeTransposeSongUC: PositionControls = InjectorHolder.injector.changeTransposeSongUC(),
    private val deviceAudioAvailabilityChecker: ItemFilter = InjectorHolder.injector.deviceAudioAvailabilityChecker(),
    private val changeAudioFineTuneUC: TimeControl = InjectorHolder.injector.changeAudioFineTuneUC()
): ItemConverter {
    // The label passed to enhanceCompletable includes the song's idString, so each run can be told
    // apart by song.
    override fun convert(id: DeviceAudioSongId): Completable =
        this.sequenceBody(id).enhanceCompletable("ToDeviceAudioPlayModeSS ${id.idString}")

    // Completable.concat subscribes to each step only after the previous one completes, so
    // prepareState's presence and availability checks run before setupPlayer and setupAudioEQ call
    // opt_song.get() without checking. If prepareState errors, those later steps never run.
    private fun sequenceBody(id: DeviceAudioSongId): Completable =
        Completable.concat(listOf(
            this.makeSongSelectableSS.close(),
            this.clearSongOnInstrumentSS.cancel(),
            this.prepareState(id),
            this.setupPlayer(id),
            this.setupAudioEQ(id),
            this.finishState()
        )).onErrorResumeNext {
            // Shuffle is switched off before Completable.v receives it.
            this.toIdleModeUC.setShuffle(false).andThen(Completable.error(it))
        }.andThen(this.sendAnalyticsSS.sendEventWithLabel("SongSelect", "AudioLibrary"))

    // Checks run in this order, and each failure has its own error: missing song gives
    // ItemDoesNotExistInMusicLibrary; present but rejected by deviceAudioAvailabilityChecker gives
    // FailedSongSetup; accepted but without PCM data gives ItemHasNoPCMData. Only a song that
    // passes all three is handed to prepareForSongSelectSS.
    private fun prepareState(id: DeviceAudioSongId): Completable =
        this.deviceAudioRepo.getSong(id).flatMapCompletable { opt_song ->
            if (opt_song.isPresent) {
                val song = opt_song.get()
                if (this.deviceAudioAvailabilityChecker.matches(song)) {
                    if (song.pcmDataObtainable) {
                        this.prepareForSongSelectSS.setTrack(song.toMusicItem())
                    } else {
                        Completable.error(CoreError.ItemHasNoPCMData)
                    }
                } else {
                    Completable.error(CoreError.FailedSongSetup)
                }
            } else {
                Completable.error(CoreError.ItemDoesNotExistInMusicLibrary)
            }
        }

    // The player is set up from the song's cached copy, not from the song itself. The store update
    // reads player.duration, so it depends on setup having loaded that file first.
    private fun setupPlayer(id: DeviceAudioSongId): Completable =
            this.deviceAudioRepo.getSong(id).flatMapCompletable  { opt_song ->
                this.player.setup(opt_song.get().copyToCache()!!)
            }.runAfter {
                this.store.update { state ->
                    state.song.setDuration(this.player.duration)
                }
            }

    // The EQ step takes the same music item form of the song that prepareState passed to
    // prepareForSongSelectSS.
    private fun setupAudioEQ(id: DeviceAudioSongId): Completable =
        this.deviceAudioRepo.getSong(id).flatMapCompletable { opt_song ->
            this.changeAudioEQUC.setCurrent(opt_song.get().toMusicItem())
        }

    // The store reset comes first, so mode, progress and position are set before the pattern,
    // tempo, transpose and fine-tune state are cleared. Lamp data is set to null before the
    // provider is attached to the shared MIDI output, so the output starts with no lamp commands
    // from an earlier song.
    private fun finishState(): Completable =
        Completable.concat(listOf<Completable>(
            this.store.dispatchUpdate(ResetAudioPlayState),
            this.resetArrangePatternSS.reset(),
            this.changeAudioTempoUC.clear(),
            this.changeTransposeSongUC.clearState(),
            this.changeAudioFineTuneUC.stopPlayback(),

            completableFromTask {
                this.timestampedMIDIMessageProviderForAudioPlay.setLampCommandData(null)
            },
            this.sharedMIDISyncableAudioOut.setMIDIMessageProvider(this.timestampedMIDIMessageProviderForAudioPlay)
        ))

    // Puts the song into DeviceAudioPlay mode at its start: progress start and position 0.0.
    private object ResetAudioPlayState: (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.song.setMode(SessionMode.DeviceAudioPlay)
            state.song.setProgress(Progress.start)
            state.song.setPosition(0.0)
        }
    }
}
