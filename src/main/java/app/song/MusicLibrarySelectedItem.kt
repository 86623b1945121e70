package app.song

import com.dalratix.kotlinmusiclibrarylib.Query

/** The library item selected for playing: its index in the list of this query. */
data class MusicLibrarySelectedItem(val itemIndex: Long, val query: Query) {
    companion object {
        fun create(itemIndex: Long, query: Query): MusicLibrarySelectedItem = MusicLibrarySelectedItem(itemIndex, query)
    }
}
