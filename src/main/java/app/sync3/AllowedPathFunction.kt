/*
 * Decides, for one incoming path, whether sync may go ahead. It returns an already-completed
 * Completable when the path suits the currently selected song. Otherwise it returns the
 * Completable from StateSync.applyPresetStatic for "song select". As an RxJava Function<String,
 * CompletableSource>, apply only forwards to isAllowedPath.
 */
package app.sync3

import app.song.SongItem
import app.state.AppState
import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class AllowedPathFunction(
    private val state: AppState,
    private val stateSync: StateSync
) : Function<String, CompletableSource> {
    override fun apply(path: String): CompletableSource =
        isAllowedPath(path)

    /**
     * Path checks are exact string matches. Any mismatch returns the applyPresetStatic result
     * instead of Completable.complete().
     */
    fun isAllowedPath(path: String): CompletableSource =
        when (val item = state.song.song) {
            // With no song selected, the StateSync.isApplicableStatic test on the path and the
            // current spec decides; the else branch below runs the same test.
            null ->
                if (StateSync.isApplicableStatic(stateSync, path, state.spec)) {
                    Completable.complete()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
            is SongItem.PresetMIDI ->
                if (path == item.song.instrumentPathEN || path == item.song.instrumentPathJP) {
                    // Either of the preset's two instrument paths is accepted, so a path equal to
                    // instrumentPathJP completes even when it differs from instrumentPathEN.
                    Completable.complete()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
            is SongItem.UserMIDI ->
                if (path == "EXTERNAL:/AppSong.mid") {
                    // A user MIDI song accepts this one fixed external path and no other.
                    Completable.complete()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
            else ->
                if (StateSync.isApplicableStatic(stateSync, path, state.spec)) {
                    Completable.complete()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
        }
}
