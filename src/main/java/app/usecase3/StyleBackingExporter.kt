/*
 * Exports the current song's MIDI file when the song mode is style-backing play and the resend
 * check reports availability. It closes via makeSongSelectableSS, exports the file named after the
 * song id in the resource directory, and then marks the song as processing with a new analysis
 * snapshot. Any failure turns shuffle off before the error is passed on.
 */
package app.usecase3

import android.net.Uri
import app.audio.SongRef
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.resource.ResourceDirectory
import app.midi3.ExportMIDIIfPossibleSS
import app.model2.Progress
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.appendPath2
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class StyleBackingExporter(
    private val store: AppStore = InjectorHolder.injector().store(),
    private val checkForStyleBackingResend: Availability = InjectorHolder.injector().checkForStyleBackingResend(),
    private val fileSystem: FileSystem = InjectorHolder.injector().fileSystem(),
    private val directoryURL: ResourceDirectory = InjectorHolder.injector().directoryURL(),
    private val makeSongSelectableSS: Closer = InjectorHolder.injector().makeSongSelectableSS(),
    private val exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS = InjectorHolder.injector().exportMIDIIfPossibleSS(),
    private val toIdleModeUC: () -> ShuffleControl = { InjectorHolder.injector().toIdleModeUC() },
) : Opener {

    // Deferring makes the mode and availability checks run at subscription time, not when open is
    // called.
    override fun open(): Completable {
        return Completable.defer {
            exportStyleBacking()
        }.enhanceCompletable("ExportStyleBackingSS export")
    }

    private fun exportStyleBacking(): Completable {
        // Both guards complete without error, so a caller cannot tell a skipped export from a
        // finished one.
        if (!store.state().song.songMode().isStyleBackingPlay()) return Completable.complete()
        if (!checkForStyleBackingResend.isAvailable()) return Completable.complete()

        val songRef: SongRef? = store.state().song.song
            ?.audioSource?.toItem()

        // A missing song, audio source, item or file all produce the same NoSMFOrSongData error.
        val midiFile = songRef?.let { findMidiUri(it) }
            ?: return Completable.error(CoreError.NoSMFOrSongData)

        // concat starts each step only after the previous one completes, so the progress and
        // snapshot change only after the export succeeds. toIdleModeUC is a lambda, so the use
        // case is fetched only when an error occurs.
        return Completable.concat(
            listOf(
                makeSongSelectableSS.close(),
                exportMIDIIfPossibleSS.export(midiFile, isProtected = false),
                store.dispatchUpdate(ClearSongDataAction),
            )
        ).onErrorResumeNext {
            // On failure return to idle mode and pass the error on
            toIdleModeUC().setShuffle(false).andThen(Completable.error(it))
        }
    }

    // The exported MIDI file only counts if it exists in the directory
    private fun findMidiUri(songRef: SongRef): Uri? {
        // For example, an idString of 42 gives 42.mid appended to the directory's uri.
        val midiFileUrl = directoryURL.uri().appendPath2(
            "${songRef.idString}.mid"
        )
        if (!fileSystem.exists(midiFileUrl)) return null
        return midiFileUrl
    }

    // Passed to dispatchUpdate, which applies it to the app state.
    private object ClearSongDataAction : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            // The snapshot is null when ralreRixData is null.
            state.song.setProgress(Progress.processing)
            state.song.setAnalysisSnapshot(state.song.ralreRixData?.createSnapshot())
        }
    }
}
