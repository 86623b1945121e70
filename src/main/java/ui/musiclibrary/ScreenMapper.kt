/*
 * Turns one MyState snapshot into the presenter state for the music library screen. The screen has
 * one section per tab, each section has one list per query stored for that tab, and each list
 * turns its query results into tiles whose shape depends on the kind of music item. Tabs are
 * numbered 1 to 5 by categoryId and query targets 0 to 4 by targetId, and categoryAt and
 * targetFromId map the numbers back. Taps, favorite toggles, Done and search are returned as
 * SPAction values and are not handled here.
 */
package ui.musiclibrary

import app.action2.GetArtwork
import app.action2.IconButtonState
import images.ImageKey
import app.action2.MusicLibraryBarItem
import app.action2.MusicLibraryListState
import app.action2.MusicLibraryPresenterState
import app.action2.MusicLibraryTabButtonsState
import app.action2.MusicLibraryTabState
import app.action2.SPAction
import app.action2.SelectDetailTileState
import app.action2.TextButtonState
import ca.DeviceAudioSongID as DeviceAudioSongId
import app.autofire.changeAppMode
import app.autofire.favoriteButtonAction
import app.autofire.tileIconButtonAction
import app.autofire.tileKebabButtonAction
import app.model3.AppMode
import app.model3.SPOrientation
import app.song.MusicLibraryQueryState
import app.song.MusicLibraryTab
import com.dalratix.kotlinmusiclibrarylib.MusicItem
import com.dalratix.kotlinmusiclibrarylib.QueryTarget

object ScreenMapper {

    fun createRoot(state: MyState): MusicLibraryPresenterState =
        buildHomeScreen(state)

    /**
     * The when has no else branch, so it must name every tab.
     */
    fun iconFor(tab: MusicLibraryTab) = when (tab) {
        MusicLibraryTab.Playlists -> ImageKey.IconSongSelectUsersongsPlaylists
        MusicLibraryTab.Artists -> ImageKey.IconSongSelectUsersongsArtists
        MusicLibraryTab.Songs -> ImageKey.IconSongSelectUsersongsSongs
        MusicLibraryTab.Albums -> ImageKey.IconSongSelectUsersongsAlbums
        MusicLibraryTab.Genres -> ImageKey.IconSongSelectUsersongsGenres
    }

    /**
     * Numbers are one-based in allCategories order, so categoryId(tab) - 1 is the tab's position
     * there; for example Songs maps to 3 and sits at index 2.
     */
    fun categoryId(tab: MusicLibraryTab): Long = when (tab) {
        MusicLibraryTab.Playlists -> 1L
        MusicLibraryTab.Artists -> 2L
        MusicLibraryTab.Songs -> 3L
        MusicLibraryTab.Albums -> 4L
        MusicLibraryTab.Genres -> 5L
    }

    /**
     * The order differs from categoryId: Playlists is 4 here but 1 as a category. The number
     * becomes GetArtwork's type, and a target outside these five throws AssertionError.
     */
    fun targetId(target: QueryTarget): Long = when (target) {
        QueryTarget.Songs -> 0L
        QueryTarget.Albums -> 1L
        QueryTarget.Artists -> 2L
        QueryTarget.Genres -> 3L
        QueryTarget.Playlists -> 4L
        else -> throw AssertionError()
    }

    fun categoryLabelKey(tab: MusicLibraryTab): String = when (tab) {
        MusicLibraryTab.Playlists -> "LSKey_UI_Playlists"
        MusicLibraryTab.Artists -> "LSKey_UI_Artists"
        MusicLibraryTab.Songs -> "LSKey_UI_Songs"
        MusicLibraryTab.Albums -> "LSKey_UI_Albums"
        MusicLibraryTab.Genres -> "LSKey_UI_Genres"
    }

    /**
     * The list title follows the query's target, not the tab that holds the list: a list in the
     * Artists tab whose query targets Albums would get the Albums key.
     */
    fun targetLabelKey(target: QueryTarget): String = when (target) {
        QueryTarget.Songs -> "LSKey_UI_Songs"
        QueryTarget.Albums -> "LSKey_UI_Albums"
        QueryTarget.Artists -> "LSKey_UI_Artists"
        QueryTarget.Genres -> "LSKey_UI_Genres"
        QueryTarget.Playlists -> "LSKey_UI_Playlists"
        else -> throw AssertionError()
    }

    /**
     * itemIndex arrives as the one-based tile key and tabId as the list's zero-based position in
     * its tab; both go into the tile actions together with the tab.
     */
    private fun buildItem(
        item: MusicItem,
        itemIndex: Long,
        tabId: Long,
        tab: MusicLibraryTab,
        state: MyState
    ): SelectDetailTileState {
        val iconButtonAction = SPAction.tileIconButtonAction(itemIndex, tabId, tab)
        // Only song tiles use the kebab action; the other kinds get a tap action alone.
        val kebabButtonAction = SPAction.tileKebabButtonAction(itemIndex, tabId, tab)

        // Any MusicItem subtype outside these five throws AssertionError.
        return when (item) {
            is MusicItem.SongItem -> toSongItem(item, iconButtonAction, kebabButtonAction, state)
            is MusicItem.AlbumItem -> toAlbumItem(item, iconButtonAction, state)
            is MusicItem.ArtistItem -> toArtistItem(item, iconButtonAction, state)
            is MusicItem.GenreItem -> toGenreItem(item, iconButtonAction, state)
            is MusicItem.PlaylistItem -> toPlaylistItem(item, iconButtonAction, state)
            else -> throw AssertionError()
        }
    }

    /**
     * A song tile responds to input only when its PCM data can be obtained: otherwise both tap
     * actions are null, the favorite button is disabled and a localized warning is shown.
     */
    private fun toSongItem(
        item: MusicItem.SongItem,
        iconButtonAction: SPAction,
        kebabButtonAction: SPAction,
        state: MyState
    ): SelectDetailTileState {
        // toULong does not reject a negative id; its bits become a large unsigned value.
        val iconButton = buildPlayButton(
            songId = DeviceAudioSongId.fromNumericId(item.id.toULong()),
            state = state,
            enabled = item.pcmDataObtainable
        )
        val title = item.title

        // Joined with three spaces, so artist "A" and album "B" give "A   B".
        val subTitle = item.artistName + "   " + item.albumTitle
        val warningText = if (!item.pcmDataObtainable) {
            state.getLocalized("LSKey_Msg_MediaUnanalyzable")
        } else ""

        // Built from the same numeric id as the favorite button's song id, so isSelected is true
        // only when currentSongID equals this song's reference.
        val songRef = DeviceAudioSongId.fromNumericId(item.id.toULong()).toItem()
        // The icon action goes on the tile body and the kebab action on its trailing icon.
        return SelectDetailTileState(
            title = title,
            subTitle = subTitle,
            warningText = warningText,
            getArtwork = GetArtwork(
                type = targetId(QueryTarget.Songs),
                id = item.id
            ),
            tapAction = if (item.pcmDataObtainable) iconButtonAction else null,
            tapIconAction = if (item.pcmDataObtainable) kebabButtonAction else null,
            favoriteButton = iconButton,
            isSelected = state.currentSongID == songRef
        )
    }

    private fun toAlbumItem(
        item: MusicItem.AlbumItem,
        iconButtonAction: SPAction,
        state: MyState,
    ): SelectDetailTileState {
        val title = item.title
        // Album, artist, genre and playlist tiles share this shape: empty subtitle, trailing
        // arrow, artwork typed by their target number and one tap action, with neither isSelected
        // nor a favorite button set.
        return SelectDetailTileState(
            title = title,
            subTitle = "",
            showTrailingArrow = true,
            getArtwork = GetArtwork(
                type = targetId(QueryTarget.Albums),
                id = item.id
            ),
            tapAction = iconButtonAction,
        )
    }

    private fun toArtistItem(
        item: MusicItem.ArtistItem,
        iconButtonAction: SPAction,
        state: MyState,
    ): SelectDetailTileState {
        val title = item.name
        return SelectDetailTileState(
            title = title,
            subTitle = "",
            showTrailingArrow = true,
            getArtwork = GetArtwork(
                type = targetId(QueryTarget.Artists),
                id = item.id
            ),
            tapAction = iconButtonAction,
        )
    }

    private fun toGenreItem(
        item: MusicItem.GenreItem,
        iconButtonAction: SPAction,
        state: MyState,
    ): SelectDetailTileState {
        val title = item.name
        return SelectDetailTileState(
            title = title,
            subTitle = "",
            showTrailingArrow = true,
            getArtwork = GetArtwork(
                type = targetId(QueryTarget.Genres),
                id = item.id
            ),
            tapAction = iconButtonAction,
        )
    }


    private fun toPlaylistItem(
        item: MusicItem.PlaylistItem,
        iconButtonAction: SPAction,
        state: MyState,
    ): SelectDetailTileState {
        val title = item.name
        return SelectDetailTileState(
            title = title,
            subTitle = "",
            showTrailingArrow = true,
            getArtwork = GetArtwork(
                type = targetId(QueryTarget.Playlists),
                id = item.id
            ),
            tapAction = iconButtonAction,
        )
    }

    private fun buildHomeScreen(state: MyState): MusicLibraryPresenterState {
        val selectedCategory = state.musicLibrary.activeTab
        val selection = categoryId(selectedCategory)
        // All five sections are built on every call, not only the active one.
        val tabItems = listOf(
            MusicLibraryPresenterState.TabsEntry(
                key = categoryId(MusicLibraryTab.Playlists),
                value = buildSection(state, MusicLibraryTab.Playlists)
            ),
            MusicLibraryPresenterState.TabsEntry(
                key = categoryId(MusicLibraryTab.Artists),
                value = buildSection(state, MusicLibraryTab.Artists)
            ),
            MusicLibraryPresenterState.TabsEntry(
                key = categoryId(MusicLibraryTab.Songs),
                value = buildSection(state, MusicLibraryTab.Songs)
            ),
            MusicLibraryPresenterState.TabsEntry(
                key = categoryId(MusicLibraryTab.Albums),
                value = buildSection(state, MusicLibraryTab.Albums)
            ),
            MusicLibraryPresenterState.TabsEntry(
                key = categoryId(MusicLibraryTab.Genres),
                value = buildSection(state, MusicLibraryTab.Genres)
            )
        )
        // The bar items follow allCategories, which is also the order of tabItems. selectedIndex
        // is zero-based: with Albums active, categoryId gives 4 and the bar selects index 3.
        val indexTabState = MusicLibraryTabButtonsState(
            items = allCategories().map { tab ->
                MusicLibraryBarItem(
                    title = state.getLocalized(categoryLabelKey(tab)),
                    imageKey = iconFor(tab),
                    isSelected = tab == selectedCategory
                )
            },
            selectedIndex = categoryId(selectedCategory) - 1
        )
        // The navigator back button appears only in portrait.
        val isPortrait = state.screenOrientation == SPOrientation.OrientationPortrait

        return MusicLibraryPresenterState(
            activeTab = selection,
            tabs = tabItems,
            tabButtons = indexTabState,
            showNavigatorBackButton = isPortrait,
            playerState = state.playerState
        )
    }

    private fun buildSection(
        state: MyState,
        tab: MusicLibraryTab
    ): MusicLibraryTabState {
        // Both lookups use !!, so the library state must hold an entry for every tab in both tabs
        // and focusingIndex, or this throws NullPointerException.
        val queries = state.musicLibrary.tabs[tab]!!
        // The list's zero-based position in the tab becomes list_index and the tabId passed to the
        // tile actions.
        val trackLists = queries.mapIndexed { index, query ->
            buildTrackList(query, index.toLong(), tab, state)
        }
        val focus = state.musicLibrary.focusingIndex[tab]!!
        return MusicLibraryTabState(
            lists = trackLists,
            focusingListIndex = focus
        )
    }

    private fun buildTrackList(
        query: MusicLibraryQueryState,
        listIndex: Long,
        tab: MusicLibraryTab,
        state: MyState
    ): MusicLibraryListState {
        // The selected item is matched by query equality, not by list position: any list whose
        // query equals selectedItem.query reports selectedItem.itemIndex.
        val playingSong = state.musicLibrary.selectedItem
        val label = state.getLocalized(targetLabelKey(query.query.target))
        val count = query.numberOfItems
        // tab_number is the one-based category number, for example 5 for Genres.
        val categoryId = categoryId(tab)
        // Tile keys are one-based.
        val tilesEntries = query.items.map { entry ->
            MusicLibraryListState.TilesEntry(
                key = entry.key + 1,
                value = buildItem(entry.value.item, entry.key + 1, listIndex, tab, state)
            )
        }
        // -1 when the selected item does not belong to this list.
        val currentIndex = if (playingSong != null && query.query == playingSong.query) {
            playingSong.itemIndex
        } else {
            -1L
        }

        // Each list carries its own always-enabled Done and search buttons: Done switches the app
        // to SongMain and search switches it to SongSelectSearch.
        val doneButton = TextButtonState(
            title = state.getLocalized("LSKey_UI_Done"),
            isEnabled = true,
            pressAction = SPAction.changeAppMode(AppMode.SongMain)
        )
        val searchButton = IconButtonState(
            icon = ImageKey.IconSearch,
            isEnabled = true,
            pressAction = SPAction.changeAppMode(AppMode.SongSelectSearch)
        )
        return MusicLibraryListState(
            title = label,
            tiles = tilesEntries,
            number_of_items = count.toLong(),
            list_index = listIndex,
            tab_number = categoryId,
            item_index = currentIndex,
            close_button = doneButton,
            search_button = searchButton
        )
    }


    /**
     * categoryId's numbering, the tab entries in buildHomeScreen, selectedIndex and categoryAt all
     * depend on this order.
     */
    fun allCategories(): List<MusicLibraryTab> = listOf(
        MusicLibraryTab.Playlists,
        MusicLibraryTab.Artists,
        MusicLibraryTab.Songs,
        MusicLibraryTab.Albums,
        MusicLibraryTab.Genres
    )

    /**
     * Does the reverse of categoryId - 1: index 0 gives Playlists and 4 gives Genres, and any
     * other index throws IndexOutOfBoundsException.
     */
    fun categoryAt(index: Long): MusicLibraryTab = allCategories()[index.toInt()]

    /**
     * Does the reverse of targetId; any number outside 0 to 4 throws AssertionError.
     */
    fun targetFromId(id: Long): QueryTarget = when (id) {
        0L -> QueryTarget.Songs
        1L -> QueryTarget.Albums
        2L -> QueryTarget.Artists
        3L -> QueryTarget.Genres
        4L -> QueryTarget.Playlists
        else -> throw AssertionError()
    }

    /**
     * The icon shows whether the library marks the song as a favorite, and pressing it sends
     * favoriteButtonAction with the song's item reference. The caller decides enabled and passes
     * pcmDataObtainable.
     */
    private fun buildPlayButton(
        songId: DeviceAudioSongId,
        state: MyState,
        enabled: Boolean
    ): IconButtonState {
        return IconButtonState(
            icon = if (state.musicLibrary.isFavorite(songId)) ImageKey.IconVoiceSelectFavoritesOn else ImageKey.IconVoiceSelectFavoritesOff,
            isEnabled = enabled,
            pressAction = SPAction.favoriteButtonAction(songId.toItem())
        )
    }
}
