/*
 * Builds the song list as one selectable detail tile per song item in app state, picking icon,
 * title, subtitle and actions by item kind. A tile is selected when its metadata equals that of
 * the currently selected item. Most kinds get their favorite button from buildTrackItemState,
 * while device audio uses buildFileItemState. Device audio is also the only kind that can request
 * artwork, withhold tap actions or show a warning.
 */
package app.presenter

import app.action2.GetArtwork
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SelectDetailTileState
import app.autofire.actionForId
import app.autofire.tapActionFor
import app.autofire.tapIconActionFor
import app.dialog.TextFormatter
import app.mapping.describe
import app.mapping.DateStampFormatter
import app.mapping.iconFromName
import app.mapping.getIconByName
import app.mapping.toAudioFormatType
import app.song.DeviceAudioSong
import app.song.PresetMIDISongMinorCategory
import app.song.PresetBralaNoCategory
import app.song.SongItem
import app.state.AppState
import com.dalratix.kotlinmusiclibrarylib.QueryTarget
import ui.musiclibrary.ScreenMapper

fun trackItems(appState: AppState, localize: TextFormatter): List<SelectDetailTileState> {
    return buildTrackItems(appState, localize)
}

/**
 * The on or off icon follows item.isPlayable. The button is always enabled, and its press action
 * is keyed by the item's metadata.
 */
private fun buildTrackItemState(item: SongItem): IconButtonState {
    val icon = when (item.isPlayable) {
        true -> ImageKey.IconVoiceSelectFavoritesOn
        false -> ImageKey.IconVoiceSelectFavoritesOff
    }
    return IconButtonState(
        icon = icon,
        isEnabled = true,
        pressAction = SPAction.actionForId(item.metadata)
    )
}

/**
 * The icon follows the song's isFavorite flag. The button is enabled only when PCM data can be
 * obtained, and its action is keyed by the song's id string.
 */
private fun buildFileItemState(song: DeviceAudioSong): IconButtonState {
    val icon = when (song.isFavorite) {
        true -> ImageKey.IconVoiceSelectFavoritesOn
        false -> ImageKey.IconVoiceSelectFavoritesOff
    }
    return IconButtonState(
        icon = icon,
        isEnabled = song.pcmDataObtainable,
        pressAction = SPAction.actionForId(song.id.idString)
    )
}

private fun buildTrackItems(appState: AppState, localize: TextFormatter): List<SelectDetailTileState> {
    // Preset and demo tiles take their title and subtitle from app state via getDisplayTitle and
    // describe. User-imported tiles show the raw title and a subtitle formatted from the import
    // date, using a new DateStampFormatter for each tile.
    return appState.song.items().map { item ->
        when(item) {
            is SongItem.PresetMIDI -> {
                // The icon comes from the minor category id and falls back to the audio song icon
                // when no category matches.
                SelectDetailTileState(
                    iconButton = IconButtonState(parseChordKind(item.song.minorCategoryID), isEnabled = true),
                    favoriteButton = buildTrackItemState(item),
                    title = item.getDisplayTitle(appState),
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = item.describe(appState),
                    tapAction = SPAction.tapActionFor(item.metadata),
                    tapIconAction = SPAction.tapIconActionFor(item.metadata)
                )
            }
            is SongItem.DemoAudio -> {
                SelectDetailTileState(
                    iconButton = IconButtonState(ImageKey.IconSongSelectAudiosong, isEnabled = true),
                    favoriteButton = buildTrackItemState(item),
                    title = item.getDisplayTitle(appState),
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = item.describe(appState),
                    tapAction = SPAction.tapActionFor(item.metadata),
                    tapIconAction = SPAction.tapIconActionFor(item.metadata)
                )
            }
            is SongItem.UserMIDI -> {
                // User MIDI and user PDF tiles use fixed icons and the same date-based subtitle.
                SelectDetailTileState(
                    iconButton = IconButtonState(ImageKey.IconSongSelectUsersongsSongsMidi, isEnabled = true),
                    favoriteButton = buildTrackItemState(item),
                    title = item.title,
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = DateStampFormatter().formatTimestamp(item.song.importedDate),
                    tapAction = SPAction.tapActionFor(item.metadata),
                    tapIconAction = SPAction.tapIconActionFor(item.metadata)
                )
            }
            is SongItem.UserAudio -> {
                // The icon key is derived from the song's source type rather than fixed per kind.
                SelectDetailTileState(
                    iconButton = IconButtonState(item.song.sourceType.toAudioFormatType(), isEnabled = true),
                    favoriteButton = buildTrackItemState(item),
                    title = item.title,
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = DateStampFormatter().formatTimestamp(item.song.importedDate),
                    tapAction = SPAction.tapActionFor(item.metadata),
                    tapIconAction = SPAction.tapIconActionFor(item.metadata)
                )
            }
            is SongItem.DeviceAudio -> {
                // No icon key is passed here; the visual comes from getArtwork when the id suffix
                // parses. The subtitle joins artist and album with three spaces.
                SelectDetailTileState(
                    iconButton = IconButtonState(isEnabled = true),
                    getArtwork = item.song.id.idSuffix.toULongOrNull()?.let {
                        GetArtwork(
                            type = ScreenMapper.targetId(QueryTarget.Songs),
                            id = it.toLong()
                        )
                    },
                    favoriteButton = buildFileItemState(item.song),
                    title = item.song.title,
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = item.song.artist + "   " + item.song.album,
                    // Songs whose PCM data can't be read are shown but can't be selected
                    tapAction = when (item.song.pcmDataObtainable) {
                        true -> SPAction.tapActionFor(item.metadata)
                        false -> null
                    },
                    tapIconAction = when (item.song.pcmDataObtainable) {
                        true -> SPAction.tapIconActionFor(item.metadata)
                        false -> null
                    },
                    warningText = when (item.song.pcmDataObtainable) {
                        // Songs with readable PCM data get an empty warning string, and unreadable
                        // ones get the localized unanalyzable message.
                        true -> ""
                        false -> localize.formatCaption("LSKey_Msg_MediaUnanalyzable", appState)
                    }
                )
            }
            is SongItem.PresetPDF -> {
                // Uses parseVoiceKind on the category id, so an unknown category falls back to the
                // audio song icon.
                SelectDetailTileState(
                    iconButton = IconButtonState(icon = parseVoiceKind(item.song.categoryID), isEnabled = true),
                    favoriteButton = buildTrackItemState(item),
                    title = item.getDisplayTitle(appState),
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = item.describe(appState),
                    tapAction = SPAction.tapActionFor(item.metadata),
                    tapIconAction = SPAction.tapIconActionFor(item.metadata)
                )
            }
            is SongItem.UserPDF -> {
                SelectDetailTileState(
                    iconButton = IconButtonState(ImageKey.IconSongSelectUsersongsSongsPdf, isEnabled = true),
                    favoriteButton = buildTrackItemState(item),
                    title = item.title,
                    isSelected = item.metadata == appState.song.selectedItem()?.metadata,
                    subTitle = DateStampFormatter().formatTimestamp(item.song.importedDate),
                    tapAction = SPAction.tapActionFor(item.metadata),
                    tapIconAction = SPAction.tapIconActionFor(item.metadata)
                )
            }
        }
    }
}

private fun parseVoiceKind(s: String): ImageKey {
    // Returns the audio song icon whenever iconFromName finds no match for the name.
    return PresetBralaNoCategory.iconFromName(s) ?: ImageKey.IconSongSelectAudiosong
}

private fun parseChordKind(s: String): ImageKey {
    // Uses the same fallback as parseVoiceKind, but resolves the name through the preset MIDI
    // minor category lookup.
    return PresetMIDISongMinorCategory.getIconByName(s) ?: ImageKey.IconSongSelectAudiosong
}
