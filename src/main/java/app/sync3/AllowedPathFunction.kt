package app.sync3

import app.song.SongItem
import app.state.AppState
import app.rx.function.i_2
import ze.b_2
import ze.f_2

internal class AllowedPathFunction(
    private val state: AppState,
    private val stateSync: StateSync
) : i_2<String, f_2> {
    override fun apply(path: String): f_2 =
        isAllowedPath(path)

    /**
     * Path checks are exact string matches. Any mismatch returns the applyPresetStatic result
     * instead of b_2.j().
     */
    fun isAllowedPath(path: String): f_2 =
        when (val item = state.song.currentItem) {
            // With no current item, StateSync.isApplicableStatic decides against the current spec.
            null ->
                if (StateSync.isApplicableStatic(stateSync, path, state.spec)) {
                    b_2.j()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
            is SongItem.PresetMIDI ->
                if (path == item.song.filePath || path == item.song.alternatePath) {
                    b_2.j()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
            is SongItem.UserMIDI ->
                if (path == "EXTERNAL:/AppSong.mid") {
                    b_2.j()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
            else ->
                if (StateSync.isApplicableStatic(stateSync, path, state.spec)) {
                    b_2.j()
                } else {
                    StateSync.applyPresetStatic(stateSync, "song select")
                }
        }
}
