/*
 * Builds Completables that wind down running features. stopAll stops recording, playback, style,
 * style synchro, rhythm, rhythm synchro and the metronome, in that order. stopForMode resets A-B
 * repeat, re-exports the style backing MIDI file and may restore the default system tempo.
 * toIdleMode returns the song session to Idle. Each step first checks store state and yields an
 * already completed Completable when there is nothing to do. Completable.concat runs the steps one
 * after another and stops at the first error.
 */
package app.recording

import android.net.Uri
import ca.AudioSongID as AudioSongId
import app.di.injector
import app.crypto2.FileSystem
import app.midi3.ExportMIDIIfPossibleSS
import app.rhythm.ModeSwitcher
import app.rhythm.ValueProvider
import app.song.PlaybackState2
import app.song.RecordState
import app.song.SessionMode
import app.song.SongItem
import app.store.AppStore
import app.store.dispatchUpdate
import app.metronome.MetronomeStartStopUC
import app.style2.ChangeStyleStartStopUC
import app.style2.SynchroStartUseCase
import app.tempo.ChangeSystemTempoUseCase
import app.usecase3.Availability
import app.usecase3.Transport as PlaylistUC
import app.usecase3.SimpleControl
import app.usecase3.LoopControl as PlayUseCase
import app.usecase3.StartStop as RecordUseCase
import app.usecase3.ShuffleControl as ToIdleModeUC
import app.resource.ResourceDirectory
/**
 * Each collaborator defaults to the instance from injector and can be replaced through the
 * constructor.
 */
class StopAllActions(
    private val store: AppStore = injector.store(),
    private val toIdleModeUC: ToIdleModeUC = injector.toIdleModeUC(),
    private val recordUC: RecordUseCase = injector.recordUC(),
    private val playUC: PlayUseCase = injector.playUC(),
    private val changeStyleStartStopUC: ChangeStyleStartStopUC = injector.changeStyleStartStopUC(),
    private val changeStyleSynchroStartOnOffUC: SynchroStartUseCase = injector.changeStyleSynchroStartOnOffUC(),
    private val rhythmUC: ModeSwitcher = injector.rhythmUC(),
    private val rhythmSynchroStartOnOffUC: ValueProvider = injector.rhythmSynchroStartOnOffUC(),
    private val metronomeStartStopUC: MetronomeStartStopUC = injector.metronomeStartStopUC(),
    private val changeABRepeatRangeUC: SimpleControl = injector.changeABRepeatRangeUC(),
    private val playlistUC: PlaylistUC = injector.playlistUC(),
    private val changeSystemTempoUC: ChangeSystemTempoUseCase = injector.changeSystemTempoUC(),
    private val checkForStyleBackingResend: Availability = injector.checkForStyleBackingResend(),
    private val fileSystem: FileSystem = injector.fileSystem(),
    private val directoryURL: ResourceDirectory = injector.directoryURL(),
    private val exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS = injector.exportMIDIIfPossibleSS()
) : ChordState {
    /**
     * Acts only when shouldStop is true and the session is not already Idle, with
     * setShuffle(false) on toIdleModeUC doing the switch; both checks run when this method is
     * called, not on subscription.
     */
    override fun toIdleMode(modeAndMethod: RecordingState): io.reactivex.Completable {
        if (modeAndMethod.shouldStop){
            return if (store.state.song.sessionMode == SessionMode.Idle) {
                io.reactivex.Completable.complete()
            }else{
                toIdleModeUC.setShuffle(false)
            }
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    override fun stopForMode(modeAndMethod: RecordingState): io.reactivex.Completable {
        // Only exportStyleBacking defers its check; the other two steps decide whether to act when
        // this list is built.
        return io.reactivex.Completable.concat(
            listOf(
                resetABRepeat(),
                exportStyleBacking(),
                playlistStopIfNeeded(modeAndMethod)
            )
        )
    }

    override fun stopAll(): io.reactivex.Completable {
        // The helpers read the store while this list is built, before any step runs, so each check
        // sees the state as it was when stopAll was called, not after the earlier stops.
        return io.reactivex.Completable.concat(
            listOf(
                stopRecording(),
                stopPlayback(),
                stopStyle(),
                stopStyleSynchro(),
                stopRhythm(),
                stopRhythmSynchro(),
                stopMetronome()
            )
        )
    }

    private fun stopRecording(): io.reactivex.Completable {
        // Only an active recording is stopped; any other record state is left as it is.
        if (store.state.song.recordState == RecordState.Recording) {
            return  recordUC.stop()
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    private fun stopPlayback(): io.reactivex.Completable {
        // Only the Playing state leads to setPlaying(false).
        if (store.state.song.playbackState == PlaybackState2.Playing) {
            return playUC.setPlaying(false)
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    private fun stopStyle(): io.reactivex.Completable {
        // toggle is reached only while the style reports playing; otherwise nothing is done.
        if (store.state.style.isPlaying) {
            return changeStyleStartStopUC.toggle()
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    private fun stopStyleSynchro(): io.reactivex.Completable {
        if (store.state.style.synchroStart.isOn) {
            return changeStyleSynchroStartOnOffUC.stop()
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    private fun stopRhythm(): io.reactivex.Completable {
        if (store.state.rhythm.isPlaying) {
            return rhythmUC.stop(true)
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    private fun stopRhythmSynchro(): io.reactivex.Completable {
        if (store.state.rhythm.isSynchroStartOn()) {
            return rhythmSynchroStartOnOffUC.off()
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    private fun stopMetronome(): io.reactivex.Completable {
        if (store.state.metronome.isPlaying){
            return metronomeStartStopUC.stop()
        }else{
            return io.reactivex.Completable.complete()
        }
    }

    // Re-exports the style backing MIDI file of the current song when it exists on disk.
    private fun exportStyleBacking(): io.reactivex.Completable {
        // Deferred, so the session mode, resend availability and file existence are read when this
        // step starts, after the A-B reset has finished.
        return io.reactivex.Completable.defer {
            if (
                store.state.song.sessionMode.isStyleBackingPlay() &&
                checkForStyleBackingResend.isAvailable()
            ) {
                // With no current item or no audio source, the step ends without exporting.
                val songRef = store.state.song.currentItem?.audioSource ?: return@defer io.reactivex.Completable.complete()
                // A missing .mid file for the song also ends the step without exporting.
                val uri = findStyleBackingUri(songRef.toItem()) ?: return@defer io.reactivex.Completable.complete()
                // Exports the file, then applies ResetPlaybackStateAction; the reset runs only if
                // the export completes.
                io.reactivex.Completable.concat(listOf(
                    exportMIDIIfPossibleSS.export(uri,false),
                    dispatchUpdate(store, ResetPlaybackStateAction)))
            }
            else {
                io.reactivex.Completable.complete()
            }
        }
    }

    private fun resetABRepeat(): io.reactivex.Completable {
        // A-B repeat is reset only while a playlist is set.
        return if (store.state.song.playlist != null) {
            changeABRepeatRangeUC.reset()
        }else{
            io.reactivex.Completable.complete()
        }
    }

    private fun playlistStopIfNeeded(modeAndMethod: RecordingState): io.reactivex.Completable {
        // The default system tempo is applied only when analysis is available for the current spec
        // and shouldStop is true.
        return if (isAnalysisAvailable(store.state.spec) && modeAndMethod.shouldStop){
            changeSystemTempoUC.setDefaultSystemTempo()
        }else{
            io.reactivex.Completable.complete()
        }
    }

    // Returns the "<id>.mid" file in the directory, or null when it does not exist.
    private fun findStyleBackingUri(songRef: app.audio.SongRef): Uri? {
        // For a directory uri ending in /backing and an idString of 17, this gives
        // .../backing/17.mid.
        val uri =
            Uri.withAppendedPath(directoryURL.uri, songRef.idString + ".mid")
        // Returns null when the file is absent, so exportStyleBacking skips the export.
        return if (!fileSystem.exists(uri)) null else uri
    }
}
