/*
 * Switches the app into user-audio play mode for one song id as a single ordered Completable
 * chain. The steps close song selection, cancel the instrument's song, prepare the track, load the
 * file into the player, apply the song's EQ, and finally reset store and controller state and
 * attach the audio-play MIDI message provider. The repository is queried separately for the same
 * id in three of these steps. If any step fails, the chain calls toIdleModeUC.setShuffle(false)
 * and then re-emits the error, and analytics are sent only when every step completes.
 */
package app.scan

import app.song.SessionMode
import app.wifi.AudioPlayer
import app.audio.UserAudioSongId
import com.dalratix.sp_front.core.error.CoreError
import app.store.AppStore
import app.store.dispatchUpdate
import app.permission.UserAudioRepo
import app.backup.AnalyticsSender
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setLampCommandData
import app.usecase2.PositionControls
import app.model2.Progress
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.usecase3.Cancelable
import app.usecase3.Closer
import app.usecase3.CurrentSong
import app.usecase3.PlaylistState
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import app.audio3.EnabledCheck
import app.audio3.ResettableControl
import app.audio3.TimeControl
import io.reactivex.Completable

class UserAudioPlayModeState(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectableSS(),
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS(),
    private val player: AudioPlayer = InjectorHolder.injector.player(),
    private val userAudioRepo: UserAudioRepo = InjectorHolder.injector.userAudioRepo(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleModeUC(),
    private val resetArrangePatternSS: ResettableControl = InjectorHolder.injector.resetArrangePatternSS(),
    private val sharedMIDISyncableAudioOut: EnabledCheck = InjectorHolder.injector.sharedMIDISyncableAudioOut(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProviderForAudioPlay(),
    private val clearSongOnInstrumentSS: Cancelable = InjectorHolder.injector.clearSongOnInstrumentSS(),
    private val changeAudioEQUC: CurrentSong = InjectorHolder.injector.changeAudioEQUC(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalyticsSS(),
    private val changeAudioTempoUC: PlaylistState = InjectorHolder.injector.changeAudioTempoUC(),
    private val changeTransposeSongUC: PositionControls = InjectorHolder.injector.changeTransposeSongUC(),
    private val changeAudioFineTuneUC: TimeControl = InjectorHolder.injector.changeAudioFineTuneUC()
) : Converter {

    override fun convert(id: UserAudioSongId): Completable {
        // The label handed to enhanceCompletable includes the id string, so each song gets its own
        // label.
        return sequenceBody(id).enhanceCompletable("ToUserAudioPlayModeSS ${id.idString}")
    }

    private fun sequenceBody(id: UserAudioSongId): Completable {
        // Completable.concat subscribes each step only after the previous one completes. A missing
        // song that fails in prepareState therefore stops setupPlayer and everything after it from
        // running.
        return Completable.concat(listOf(
            makeSongSelectableSS.close(),
            clearSongOnInstrumentSS.cancel(),
            prepareState(id),
            setupPlayer(id),
            setupAudioEQ(id),
            finishState()
        )).onErrorResumeNext {
            // On failure, go back to idle mode and pass the original error on
            toIdleModeUC.setShuffle(false)
                .andThen(Completable.error(it))
        }.andThen(sendAnalyticsSS.sendEventWithLabel("SongSelect", "UserSong"))
    }

    private fun finishState(): Completable {
        // This step runs last, so the store shows UserAudioPlay mode, start progress and position
        // 0.0 only after the player and EQ are set up.
        return Completable.concat(listOf(
            store.dispatchUpdate {
                it.song.setMode(SessionMode.UserAudioPlay)
                it.song.setProgress(Progress.start)
                it.song.setPosition(0.0)
            },
            resetArrangePatternSS.reset(),
            changeAudioTempoUC.clear(),
            changeTransposeSongUC.clearState(),
            changeAudioFineTuneUC.stopPlayback(),
            CompletableTasks.fromTask {
                // The lamp data is set to null before the provider is handed to the shared output
                // on the next line.
                timestampedMIDIMessageProviderForAudioPlay.setLampCommandData(null)
            },
            sharedMIDISyncableAudioOut.setMIDIMessageProvider(timestampedMIDIMessageProviderForAudioPlay)
        ))
    }

    private fun setupPlayer(id: UserAudioSongId): Completable {
        // The store update that reads player.getDuration() is passed as the block to
        // CompletableTasks.runAfter, following player.setup on the song's file URI.
        return CompletableTasks.runAfter(userAudioRepo.findById(id).flatMapCompletable {
            if (it.isPresent) {
                val song = it.get()
                player.setup(song.fileUri)
            } else {
                // This is the same error that prepareState raises. Because prepareState runs
                // first, a missing song normally fails there before reaching this line.
                Completable.error(CoreError.NoSMFOrSongData)
            }
        }) {
            store.update {
                it.song.setDuration(player.getDuration())
            }
        }
    }

    private fun setupAudioEQ(id: UserAudioSongId): Completable {
        return userAudioRepo.findById(id)
            .flatMapCompletable {
                if (it.isPresent) {
                    val song = it.get()
                    changeAudioEQUC.setCurrent(song.toMusicItem())
                } else {
                    // Unlike the other two lookups, a missing song completes here without error,
                    // and the EQ controller is simply not called.
                    Completable.complete()
                }
            }
    }

    private fun prepareState(id: UserAudioSongId): Completable {
        return userAudioRepo.findById(id)
            .flatMapCompletable {
                if (it.isPresent) {
                    val song = it.get()
                    // The song is converted with toMusicItem before it is given to the
                    // track-preparation control, just as it is for the EQ step.
                    prepareForSongSelectSS.setTrack(song.toMusicItem())
                } else {
                    Completable.error(CoreError.NoSMFOrSongData)
                }
            }
    }
}
