/*
 * Switches the app into demo-audio play mode for one song, as a single Completable. adapt wraps
 * sequenceBody, which runs its steps one after another: close and cancel the current session, hand
 * the song to song-select, download and unzip demo audio if needed, set up the player and EQ, then
 * reset the play state. Each collaborator is taken from InjectorHolder unless the caller passes
 * one. A failure anywhere stops the chain, calls toIdleModeUC.setShuffle(false) and re-emits the
 * error, and the analytics event is sent only on success.
 */
package app.export

import ca.DemoAudioSongID as DemoAudioSongId
import app.audio3.EnabledCheck
import app.audio3.ResettableControl
import app.audio3.TimeControl
import app.backup.AnalyticsSender
import app.crypto2.FileSystem
import app.crypto2.ServiceRequest
import app.crypto2.parentDirectory
import app.di.InjectorHolder
import app.dialog.DemoAudioFileDownloader
import app.holder.runAfter as andThenRun
import app.holder.fromTask
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setLampCommandData
import app.permission.SourceLoader
import app.rx.enhanceCompletable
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
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class AudioDemoPlayModeSequence(
    private val store: AppStore = InjectorHolder.get().store(),
    private val makeSongSelectableSS: Closer = InjectorHolder.get().makeSongSelectableSS(),
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.get().prepareForSongSelectSS(),
    private val player: AudioPlayer = InjectorHolder.get().player(),
    private val demoAudioRepo: SourceLoader = InjectorHolder.get().demoAudioRepo(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.get().toIdleModeUC(),
    private val resetArrangePatternSS: ResettableControl = InjectorHolder.get().resetArrangePatternSS(),
    private val sharedMIDISyncableAudioOut: EnabledCheck = InjectorHolder.get().sharedMIDISyncableAudioOut(),
    private val timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider =
        InjectorHolder.get().timestampedMIDIMessageProviderForAudioPlay(),
    private val demoAudioFileDownloader: DemoAudioFileDownloader = InjectorHolder.get().demoAudioFileDownloader(),
    private val fileSystem: FileSystem = InjectorHolder.get().fileSystem(),
    private val unzipFile: ServiceRequest = InjectorHolder.get().unzipFile(),
    private val clearSongOnInstrumentSS: Cancelable = InjectorHolder.get().clearSongOnInstrumentSS(),
    private val changeAudioEQUC: CurrentSong = InjectorHolder.get().changeAudioEQUC(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.get().sendAnalyticsSS(),
    private val changeAudioTempoUC: PlaylistState = InjectorHolder.get().changeAudioTempoUC(),
    private val changeTransposeSongUC: PositionControls = InjectorHolder.get().changeTransposeSongUC(),
    private val changeAudioFineTuneUC: TimeControl = InjectorHolder.get().changeAudioFineTuneUC(),
) : ScoreExportAdapter {

    // Labels the whole chain through enhanceCompletable with a tag that carries the song's id
    // string.
    override fun adapt(id: DemoAudioSongId): Completable =
        sequenceBody(id)
            .enhanceCompletable("ToDemoAudioPlayModeSS ${id.idString}")

    // Completable.concat subscribes each step only after the previous one completes, so later
    // steps never start once one fails. The list is built eagerly, so prepareAudio's downloaded
    // check runs when adapt is called, not when its turn in the chain comes.
    private fun sequenceBody(songId: DemoAudioSongId): Completable =
        Completable.concat(
            listOf(
                makeSongSelectableSS.close(),
                clearSongOnInstrumentSS.cancel(),
                prepareState(songId),
                prepareAudio(),
                setupPlayer(songId),
                setupAudioEQ(songId),
                finishState()
            )
        )
            .onErrorResumeNext {
                // Handles an error from any step, including download failures. The original error
                // is re-emitted after setShuffle(false) completes, so callers still see the
                // failure.
                toIdleModeUC.setShuffle(false).andThen(Completable.error(it))
            }
            .andThen(sendAnalyticsSS.sendEventWithLabel("SongSelect", "AudioDemo"))

    // Looks the song up by id and passes its song model to prepareForSongSelectSS.setTrack. A
    // failed lookup ends the whole sequence.
    private fun prepareState(songId: DemoAudioSongId): Completable =
        demoAudioRepo.getSongById(songId).flatMapCompletable {
            prepareForSongSelectSS.setTrack(it.toSongModel())
        }

    private fun prepareAudio(): Completable =
        if (demoAudioRepo.areAllSongsDownloaded()) Completable.complete()
        else {
            // The status message is set only when a download is needed. It is cleared after
            // extraction passes the file-count check, and also when any step fails.
            dispatchUpdate(store, DownloadingMessageReducer)
                .andThen(
                    demoAudioFileDownloader.get().flatMapCompletable {
                        // Extraction writes into the directory that holds the downloaded file.
                        fromTask {
                            val goal = it.parentDirectory()
                            try {
                                // Both paths are force-unwrapped. A null path throws, and the
                                // catch below maps that like any other failure.
                                unzipFile.unzip(it.path!!, goal.path!!)
                                // A successful extraction yields more than one file
                                if (fileSystem.listFiles(goal).size <= 1)
                                    throw CoreError.FailedToDownloadAudioDemoSong
                            } catch (e: Throwable) {
                                // Every failure inside the task, including the file-count check
                                // above, surfaces as the same FailedToDownloadAudioDemoSong error.
                                throw CoreError.FailedToDownloadAudioDemoSong
                            }
                        }
                    }
                )
                .onErrorResumeNext { dispatchUpdate(store, ClearMessageReducer).andThen(Completable.error(it)) }
                .andThen(dispatchUpdate(store, ClearMessageReducer))
        }

    // Runs a fresh lookup of the song and gives its file URI to the player. The player's duration
    // is copied into song state only after setup completes.
    private fun setupPlayer(songId: DemoAudioSongId): Completable =
        demoAudioRepo.getSongById(songId).flatMapCompletable {
            player.setup(it.fileUri)
        }.andThenRun {
            store.update {
                it.song.setDuration(player.duration)
            }
        }

    // Runs a separate lookup and applies the song model through changeAudioEQUC.setCurrent.
    private fun setupAudioEQ(songId: DemoAudioSongId): Completable =
        demoAudioRepo.getSongById(songId).flatMapCompletable {
            changeAudioEQUC.setCurrent(it.toSongModel())
        }

    // Runs once the player is ready. It first puts the song state into AudioDemoPlay with progress
    // and position reset, then calls each collaborator's reset, clear or stop method in the listed
    // order.
    private fun finishState(): Completable =
        Completable.concat(
            listOf(
                dispatchUpdate(store, AudioDemoPlayStateReducer),
                resetArrangePatternSS.reset(),
                changeAudioTempoUC.clear(),
                changeTransposeSongUC.clearState(),
                changeAudioFineTuneUC.stopPlayback(),
                fromTask {
                    // Sets the lamp command data on the audio-play provider to null before the
                    // next step attaches that provider to the shared MIDI output.
                    timestampedMIDIMessageProviderForAudioPlay.setLampCommandData(null)
                },
                sharedMIDISyncableAudioOut.setMIDIMessageProvider(timestampedMIDIMessageProviderForAudioPlay),
            )
        )

}
