/*
 * Decodes the music-library screen state messages from a pbandk MessageDecoder. Each entry point
 * forwards to a private function that holds one local per field, starting at its default. The
 * function lets source.readMessage call back once per field it reads and switches on the field
 * number to store the value. Repeated fields collect into a ListWithSize.Builder, which
 * ListWithSize.Builder.fixed freezes once reading ends. The message is then built from the locals
 * plus whatever readMessage returned as unknownFields.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import images.ImageKey

/**
 * The wrappers share one shape: the companion picks the message type and is handed on to
 * readMessage, and the private function does all the field reading.
 */
fun decodeSaveState(companion: MusicLibraryBarItem.CODEC, source: MessageDecoder): MusicLibraryBarItem = decodeSaveStateFields(companion, source)
internal fun decodeEntry(companion: MusicLibraryListState.TilesEntry.Companion, source: MessageDecoder): MusicLibraryListState.TilesEntry = decodeEntryFields(companion, source)
internal fun decodeSettings(companion: MusicLibraryListState.Companion, source: MessageDecoder): MusicLibraryListState = decodeSettingsFields(companion, source)
fun decodeEntryList(companion: MusicLibraryPresenterState.TabsEntry.TabsEntryCompanion, source: MessageDecoder): MusicLibraryPresenterState.TabsEntry = decodeEntryListFields(companion, source)
fun decodeStatus(companion: MusicLibraryPresenterState.MusicLibraryPresenterStateCompanion, source: MessageDecoder): MusicLibraryPresenterState = decodeStatusFields(companion, source)
fun decodeHeader(companion: MusicLibraryTabButtonsState.Companion, source: MessageDecoder): MusicLibraryTabButtonsState = decodeHeaderFields(companion, source)
fun decodeContainer(companion: MusicLibraryTabState.Companion, source: MessageDecoder): MusicLibraryTabState = decodeContainerFields(companion, source)

private fun decodeSaveStateFields(companion: MusicLibraryBarItem.CODEC, source: MessageDecoder): MusicLibraryBarItem {
    // Fields absent from the input keep these defaults, so an empty message yields an empty title,
    // ImageKey.fromValue(0) and false.
    var title: String = ""
    var imageKey: ImageKey = ImageKey.fromValue(0)
    var isSelected: Boolean = false
    // The callback runs for each field read, and a field number seen twice overwrites the earlier
    // value. A value of another type than the cast expects makes the cast throw
    // ClassCastException.
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> title = _fieldValue as String
            2 -> imageKey = _fieldValue as ImageKey
            3 -> isSelected = _fieldValue as Boolean
            else -> Unit
        }
    }
    return MusicLibraryBarItem(title = title, imageKey = imageKey, isSelected = isSelected, unknownFields = unknownFields)
}

private fun decodeEntryFields(companion: MusicLibraryListState.TilesEntry.Companion, source: MessageDecoder): MusicLibraryListState.TilesEntry {
    var key: Long = 0L
    // value stays null when the entry carries no field 2, so an entry can have a key but no tile.
    var value: SelectDetailTileState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as SelectDetailTileState
            else -> Unit
        }
    }
    return MusicLibraryListState.TilesEntry(key = key, value = value, unknownFields = unknownFields)
}

private fun decodeSettingsFields(companion: MusicLibraryListState.Companion, source: MessageDecoder): MusicLibraryListState {
    var title: String = ""
    // Stays null until field 2 first appears; the builder is created then and reused, so entries
    // from several occurrences are appended in input order.
    var tiles: ListWithSize.Builder<MusicLibraryListState.TilesEntry>? = null
    var tiles__items: Long = 0L
    var focusedId: Long = 0L
    var focusedRowWidth: Long = 0L
    var targetItemId: Long = 0L
    var closeButton: TextButtonState? = null
    var searchButton: IconButtonState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> title = _fieldValue as String
            // Example: chunks of 2 and then 3 entries for field 2 leave one builder holding all 5,
            // first chunk first.
            2 -> tiles = (tiles ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<MusicLibraryListState.TilesEntry>) }
            3 -> tiles__items = _fieldValue as Long
            4 -> focusedId = _fieldValue as Long
            5 -> focusedRowWidth = _fieldValue as Long
            // The high numbers 631344, 614715 and 894650 are matched exactly as written; any
            // number not listed falls to the else branch and is stored in no local.
            631344 -> targetItemId = _fieldValue as Long
            614715 -> closeButton = _fieldValue as TextButtonState
            894650 -> searchButton = _fieldValue as IconButtonState
            else -> Unit
        }
    }
    // Locals go to parameters with other names: field 3 goes to number_of_items, field 4 to
    // list_index, field 5 to tab_number and field 631344 to item_index.
    return MusicLibraryListState(
        title = title,
        tiles = ListWithSize.Builder.fixed(tiles),
        number_of_items = tiles__items,
        list_index = focusedId,
        tab_number = focusedRowWidth,
        item_index = targetItemId,
        close_button = closeButton,
        search_button = searchButton,
        unknownFields = unknownFields
    )
}

private fun decodeEntryListFields(companion: MusicLibraryPresenterState.TabsEntry.TabsEntryCompanion, source: MessageDecoder): MusicLibraryPresenterState.TabsEntry {
    var key: Long = 0L
    var value: MusicLibraryTabState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as MusicLibraryTabState
            else -> Unit
        }
    }
    return MusicLibraryPresenterState.TabsEntry(key = key, value = value, unknownFields = unknownFields)
}

private fun decodeStatusFields(companion: MusicLibraryPresenterState.MusicLibraryPresenterStateCompanion, source: MessageDecoder): MusicLibraryPresenterState {
    var activeTabKey: Long = 0L
    var tabs: ListWithSize.Builder<MusicLibraryPresenterState.TabsEntry>? = null
    var tabButtons: MusicLibraryTabButtonsState? = null
    var isShowNavigatorBackButton: Boolean = false
    var playerState: SongSelectPlayerBarState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> activeTabKey = _fieldValue as Long
            // Same accumulation as for tiles: tab entries from every occurrence of field 2 are
            // appended to one builder.
            2 -> tabs = (tabs ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<MusicLibraryPresenterState.TabsEntry>) }
            3 -> tabButtons = _fieldValue as MusicLibraryTabButtonsState
            4 -> isShowNavigatorBackButton = _fieldValue as Boolean
            // playerState stays null unless field 969650 is present.
            969650 -> playerState = _fieldValue as SongSelectPlayerBarState
            else -> Unit
        }
    }
    return MusicLibraryPresenterState(
        activeTab = activeTabKey,
        tabs = ListWithSize.Builder.fixed(tabs),
        tabButtons = tabButtons,
        showNavigatorBackButton = isShowNavigatorBackButton,
        playerState = playerState,
        unknownFields = unknownFields
    )
}

private fun decodeHeaderFields(companion: MusicLibraryTabButtonsState.Companion, source: MessageDecoder): MusicLibraryTabButtonsState {
    var buttons: ListWithSize.Builder<MusicLibraryBarItem>? = null
    var activeButtonIndex: Long = 0L
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> buttons = (buttons ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<MusicLibraryBarItem>) }
            // Only field numbers 1 and 3 are stored here; field 2 falls to else like any other
            // number.
            3 -> activeButtonIndex = _fieldValue as Long
            else -> Unit
        }
    }
    // buttons becomes items and activeButtonIndex becomes selectedIndex; a null builder means no
    // field 1 was read.
    return MusicLibraryTabButtonsState(
        items = ListWithSize.Builder.fixed(buttons),
        selectedIndex = activeButtonIndex,
        unknownFields = unknownFields
    )
}

private fun decodeContainerFields(companion: MusicLibraryTabState.Companion, source: MessageDecoder): MusicLibraryTabState {
    var lists: ListWithSize.Builder<MusicLibraryListState>? = null
    var focusedListIndex: Long = 0L
    val unknownFields = source.readMessage(companion) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            // Only fields 4 and 5 are read; lists from every occurrence of field 4 are joined in
            // order, and focusedListIndex stays 0 when field 5 is absent.
            4 -> lists = (lists ?: ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<MusicLibraryListState>) }
            5 -> focusedListIndex = _fieldValue as Long
            else -> Unit
        }
    }
    return MusicLibraryTabState(
        lists = ListWithSize.Builder.fixed(lists),
        focusingListIndex = focusedListIndex,
        unknownFields = unknownFields
    )
}
