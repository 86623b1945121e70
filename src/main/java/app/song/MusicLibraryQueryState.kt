package app.song

import com.dalratix.kotlinmusiclibrarylib.MusicItem
import com.dalratix.kotlinmusiclibrarylib.Query
import java.util.Date

/**
 * One list of a music library tab: its query, how many items the query gives, and the items
 * fetched so far, by index.
 */
data class MusicLibraryQueryState(
    val query: Query,
    val items: MutableMap<Long, Item>,
    var numberOfItems: Int,
) {
    /** An item fetched into the list, and when. */
    data class Item(val item: MusicItem, val fetchedDate: Date)

    companion object {
        fun create(query: Query, items: MutableMap<Long, Item>, numberOfItems: Int): MusicLibraryQueryState =
            MusicLibraryQueryState(query, items.toMutableMap(), numberOfItems)
    }
}
