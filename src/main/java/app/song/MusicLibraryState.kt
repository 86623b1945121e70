package app.song

import com.dalratix.kotlinmusiclibrarylib.MusicItem
import ca.DeviceAudioSongID
import java.util.Date

/**
 * The music library screen: per tab, a stack of lists (each a query into the device's library,
 * the next one opened from an item of the one before), the items each query gave, which list has
 * the focus, the active tab and the item selected for playing.
 */
class MusicLibraryState(
    var activeTab: MusicLibraryTab,
    var tabs: MutableMap<MusicLibraryTab, MutableList<MusicLibraryQueryState>>,
    val itemsByTab: MutableMap<MusicLibraryTab, MutableMap<Long, List<MusicItem>>>,
    val focusingIndex: MutableMap<MusicLibraryTab, Long>,
    var selectedItem: MusicLibrarySelectedItem?,
    private val favorites: MutableSet<DeviceAudioSongID> = mutableSetOf(),
) {
    /** Whether the device's song is one of the user's favorites. */
    fun isFavorite(id: DeviceAudioSongID): Boolean = id in favorites

    /** Marks the device's song as a favorite or not (the favorite use cases keep it with the repository's flag). */
    fun setFavorite(id: DeviceAudioSongID, favorite: Boolean) {
        if (favorite) favorites.add(id) else favorites.remove(id)
    }

    fun updateFavorite(id: DeviceAudioSongID, favorite: Boolean) = setFavorite(id, favorite)

    /** Another name the song id fetch reads the lists under. */
    val queryStacks: Map<MusicLibraryTab, List<MusicLibraryQueryState>>
        get() = tabs

    /**
     * Opens a new list on the tab: its query goes on top of the tab's stack, the items it gave are
     * kept beside it, and the focus moves to it.
     */
    fun addQueryState(tab: MusicLibraryTab, queryState: MusicLibraryQueryState, items: List<MusicItem>) {
        val stack = tabs.getOrPut(tab) { mutableListOf() }
        stack.add(queryState)
        val index = (stack.size - 1).toLong()
        itemsByTab.getOrPut(tab) { mutableMapOf() }[index] = items
        focusingIndex[tab] = index
    }

    /** Puts an item fetched at this date into the list at listIndex of the tab. */
    fun addItem(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab, item: MusicItem, date: Date) {
        tabs[tab]!![listIndex.toInt()].items[itemIndex] = MusicLibraryQueryState.Item(item, date)
    }

    /** A copy whose maps and lists can be changed without touching this one. */
    fun copy(): MusicLibraryState = MusicLibraryState(
        activeTab,
        tabs.mapValuesTo(mutableMapOf()) { (_, stack) -> stack.mapTo(mutableListOf()) { it.copy(items = it.items.toMutableMap()) } },
        itemsByTab.mapValuesTo(mutableMapOf()) { (_, lists) -> lists.toMutableMap() },
        focusingIndex.toMutableMap(),
        selectedItem,
        favorites.toMutableSet(),
    )

    // The selected item under the name the song selection clears it by
    fun setSelected(item: MusicLibrarySelectedItem?) { selectedItem = item }

    /** The tab in view, as the music library group whose songs the playlist takes. */
    val id: MusicLibraryTab get() = activeTab

    companion object {
        /** Each tab with no list yet, the focus on its first, and Songs active. */
        fun createDefault(): MusicLibraryState = MusicLibraryState(
            MusicLibraryTab.Songs,
            MusicLibraryTab.values().associateWithTo(mutableMapOf()) { mutableListOf() },
            MusicLibraryTab.values().associateWithTo(mutableMapOf()) { mutableMapOf() },
            MusicLibraryTab.values().associateWithTo(mutableMapOf()) { 0L },
            null,
        )
    }
}
