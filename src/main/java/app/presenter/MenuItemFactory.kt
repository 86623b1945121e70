/*
 * Builds the song-selection side menu from the app state as a flat list of section headers and
 * icon tiles, and maps preset icon names to image keys. The tiles cover favorites, preset
 * categories, a lesson entry under a PDF score header, audio demo, audio library, user songs and,
 * depending on the recording spec, a new-recording entry. A tile is marked selected only in
 * landscape, when the song's selected group matches the state that tile stands for. createItems
 * simply forwards to buildItems.
 */
package app.presenter

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.MasterSideListTileState
import app.action2.MasterSideListTileState.Content.IconAndTitleContent
import app.action2.MasterSideListTileState.Content.SectionHeaderContent
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.autofire.selectAudioDemoMenu
import app.autofire.selectAudioLibraryMenu
import app.autofire.selectFavoritesMenu
import app.autofire.selectLessonMenu
import app.autofire.selectNewRecordingMenu
import app.autofire.selectPresetMenu
import app.autofire.selectUserSongMenu
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.recording.hasSyncFlag
import app.recording.isOverdubEnabled
import app.song.PlaybackState
import app.state.AppState
import recording.RecordMode

/**
 * Create items from [AppState]
 */
fun createItems(appState: AppState, localize: TextFormatter) = buildItems(appState, localize)

fun buildItems(appState: AppState, localize: TextFormatter): List<MasterSideListTileState> {
    // The song's selected group decides which tiles show as selected, each tile comparing it with
    // its own PlaybackState value.
    val playbackState = appState.song.selectedGroup
    // In portrait this is false, so no tile is marked selected there.
    val isLandScape = appState.device.display.orientation == SPOrientation.OrientationLandscape

    // Favorites
    val favoriteTileState = IconAndTitleTileState(
        title = localize.formatCaption("LSKey_UI_Select_Favorites", appState),
        isEnabled = true,
        icon = ImageKey.IconSongSelectMenuFavorites,
        isSelected = isLandScape && playbackState == PlaybackState.ErrorState,
        tapAction = SPAction.selectFavoritesMenu())

    // Presets
    val presetTileStates =
        appState.song.presetCategories.mapIndexed { i, categoryConfig ->
                    val selectedCategoryConfig =
                        appState.song.presetCategories[i]

                    // The icon comes from toCategory, so a category whose iconName it doesn't know
                    // makes the whole build throw; the tap action carries the category's index i
                    // in presetCategories.
                    IconAndTitleTileState(
                        title = localize.formatCaption(categoryConfig.titleKey, appState),
                        isEnabled = true,
                        icon = toCategory(categoryConfig.iconName),
                        isSelected = isLandScape &&
                                       playbackState == PlaybackState.PresetMIDI.create(selectedCategoryConfig),
                        tapAction = SPAction.selectPresetMenu(i))
                }

    // PDFScore
    val pdfScoreTileStates = listOf(
        MasterSideListTileState(SectionHeaderContent(
            SectionHeaderTileState(
                header = localize.formatCaption("LSKey_UI_PDFScore", appState)))),

        MasterSideListTileState(IconAndTitleContent(
            IconAndTitleTileState(
                title = localize.formatCaption("LSKey_UI_Lesson", appState),
                isEnabled = true,
                icon = ImageKey.IconSongSelectMenuLesson,
                isSelected = isLandScape && playbackState == PlaybackState.ReadyState,
                tapAction = SPAction.selectLessonMenu())))
    )

    // AudioDemo
    val audioDemoItem = IconAndTitleTileState(
        title = localize.formatCaption("LSKey_UI_AudioDemo", appState),
        isEnabled = true,
        icon = ImageKey.IconMenuDemo,
        isSelected = isLandScape && playbackState == PlaybackState.IdleState,
        tapAction = SPAction.selectAudioDemoMenu())

    // AudioLibrary
    val audioLibraryItem = IconAndTitleTileState(
        title = localize.formatCaption("LSKey_UI_AudioLibrary", appState),
        isEnabled = true,
        icon = ImageKey.IconSongSelectMenuMusic,
        isSelected = isLandScape && playbackState == PlaybackState.LoadingState,
        tapAction = SPAction.selectAudioLibraryMenu())

    // UserSong
    val userSongItem = IconAndTitleTileState(
        title = localize.formatCaption("LSKey_UI_UserSong", appState),
        isEnabled = true,
        icon = ImageKey.IconSongSelectMenuUsersongs,
        isSelected = isLandScape && playbackState == PlaybackState.DoneState,
        tapAction = SPAction.selectUserSongMenu())

    // New Recording
    val newRecordingItems =
        if(appState.spec.isOverdubEnabled || appState.spec.hasSyncFlag) {
            // This block appears only when overdub or the sync flag is enabled; its header has an
            // empty label and the tile passes no isSelected value.
            listOf(
                MasterSideListTileState(SectionHeaderContent(SectionHeaderTileState(header = ""))),

                MasterSideListTileState(IconAndTitleContent(
                    IconAndTitleTileState(
                        title = localize.formatCaption("LSKey_UI_SongSelect_NewRecordingTitle", appState),
                        isEnabled = true,
                        icon = ImageKey.IconSongSelectMenuNewrecording,
                        tapAction = SPAction.selectNewRecordingMenu(RecordMode.NewRec)))))
        } else {
            // Without either flag the menu ends at the user-song tile.
            emptyList()
        }

    // Final order: favorites, the preset header and presets, the PDF score header and lesson, then
    // demo, library and user songs each behind an empty header, then any new-recording items. For
    // example, two presets and no recording flags give 1 + 3 + 2 + 6 = 12 entries.
    return listOf(favoriteTileState).map { MasterSideListTileState(IconAndTitleContent(it))} +
           presetTileStates.map { MasterSideListTileState(IconAndTitleContent(it)) }.toMutableList().
               apply{
                   // The apply binds only to the preset list, so index 0 puts the header after
                   // favorites; with no preset categories the header is left out too and the list
                   // has nine entries.
                   if (isNotEmpty()) {
                       add(
                           0, // Add a section header to the top of the list
                           MasterSideListTileState(SectionHeaderContent(
                                        SectionHeaderTileState(
                                                header = localize.formatCaption("LSKey_UI_Preset", appState)))))
                   }
               } +
           pdfScoreTileStates +
           MasterSideListTileState(SectionHeaderContent(SectionHeaderTileState(""))) + // Empty SectionHeader
           MasterSideListTileState(IconAndTitleContent(audioDemoItem)) +
           MasterSideListTileState(SectionHeaderContent(SectionHeaderTileState(""))) + // Empty SectionHeader
           MasterSideListTileState(IconAndTitleContent(audioLibraryItem)) +
           MasterSideListTileState(SectionHeaderContent(SectionHeaderTileState(""))) + // Empty SectionHeader
           MasterSideListTileState(IconAndTitleContent(userSongItem)) +
           newRecordingItems
}


/**
 * Maps a category icon name to its menu icon; two of the four known names share the same icon, and
 * any other name throws AssertionError.
 */
fun toCategory(s: String): ImageKey {
    return when (s) {
        "SOC0100" -> ImageKey.IconSongSelectMenu50popular
        "SOC0200" -> ImageKey.IconSongSelectMenu50greatsforthepiano
        "SOC0300" -> ImageKey.IconSongSelectMenuLesson
        "SOC0700" -> ImageKey.IconSongSelectMenu50greatsforthepiano
        else -> throw AssertionError()
    }
}
