package app.midi3

import android.net.Uri
import com.dalratix.kotlinutilitylib.clamped
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.uri.UriFlagLoader
import app.model2.Progress
import app.model2.fromDouble
import app.settings7.DitherFlag
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Export is gated on the device being connected and the dither flag being Yes; exportForSync skips
 * both checks.
 */
class ExportMidiIfPossible(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val songFileExportSS: UriFlagLoader = InjectorHolder.injector.uriFlagLoader()
) : ExportMIDIIfPossibleSS {

    private val exportProcess: (Uri, Boolean) -> Completable = { url, isProtected ->
        songFileExportSS(url, isProtected)
            .doOnNext { percentage ->
                store.update { state: AppState ->
                    val clampedPercentage = percentage.clamped(0.0..1.0)
                    // Only exactly 1.0 after clamping maps to completed; 0.999 still goes through
                    // fromDouble.
                    state.song.progress =
                        if (clampedPercentage == 1.0) Progress.completed() else Progress.fromDouble(clampedPercentage)
                }
            }
            .ignoreElements()
    }

    /**
     * Wrapper of function to do export or do nothing depending on the condition.
     * If the conditions underlying are appropriate, run the actual export function,
     * otherwise, [Completable] object which completes immediately is returned.
     * This method stops saving process when a device is not connected.
     */
    private val exportWhenAllowed: (Uri, Boolean) -> Completable = { url, isProtected ->
        Completable.defer {
            // Both checks read store.state() when the block runs, not when this property is
            // created.
            when {
                !store.state().connection.isConnected() -> Completable.complete()
                // Any dither flag value other than Yes blocks the export, not just an explicit No.
                store.state().spec.ditherFlag != DitherFlag.Yes -> Completable.complete()
                else -> exportProcess(url, isProtected)
            }
        }
    }

    /**
     * Wrapper of function to do export when sync occurs.
     * Runs the actual export function and resets the song progress when it terminates.
     */
    private val exportForSyncDeferred: (Uri, Boolean) -> Completable = { url, isProtected ->
        Completable.defer {
            // Progress is set to none here, so the completed state written by exportProcess does
            // not remain after a sync export.
            exportProcess(url, isProtected).doFinally {
                store.update { state: AppState ->
                    state.song.progress = Progress.none()
                }
            }
        }
    }

    /**
     * Do nothing if appropriate conditions does not meet, otherwise, export MIDI song data.
     * This method stops saving process when a device is not connected.
     * @param songURL [Uri] of a song data
     * @param isProtected flag to indicate the song data is protected or not.
     * @return [Completable] of the export
     */
    override fun export(
        songURL: Uri,
        isProtected: Boolean
    ): Completable = exportWhenAllowed(songURL, isProtected).enhanceCompletable(
        "ExportMIDIIfPossibleSS.export(songURL: $songURL, isProtected] $isProtected"
    )

    /**
     * Export MIDI song data without checking the conditions, and reset the song progress afterwards.
     * @param songURL [Uri] of a song data
     * @param isProtected flag to indicate the song data is protected or not
     */
    override fun exportForSync(
        songURL: Uri,
        isProtected: Boolean
    ): Completable = exportForSyncDeferred(songURL, isProtected).enhanceCompletable(
        "ExportMIDIIfPossibleSS.exportForSync(songURL: $songURL, isProtected] $isProtected"
    )
}

/** The export's progress, 0.0 to 1.0, as the song file export emits it. */
private operator fun UriFlagLoader.invoke(uri: Uri, strict: Boolean): Observable<Double> =
    (load(uri, strict) as Observable<*>).map { (it as Number).toDouble() }
