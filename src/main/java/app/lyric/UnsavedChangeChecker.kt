package app.lyric

import app.di.InjectorHolder
import app.store.AppStore

/**
 * Reports a change when the song's display mode differs from its arrangement backing
 */
class UnsavedChangeChecker(
    private val store: AppStore = InjectorHolder.injector().appStore()
) : CheckForLyricReanalysis {

    /**
     * Reads store.state on each call, so the result follows the current song rather than the state
     * at construction.
     */
    private val hasChanges = {
        val song = store.state.song
        song.songDisplayMode != song.arrangementBacking
    }

    override fun hasChanges(): Boolean {
        return hasChanges.invoke()
    }
}
