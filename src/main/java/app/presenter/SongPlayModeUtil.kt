/*
 * Builds the parts of the song main PDF screen from the app state: the buttons, the title area and
 * the combined SongMainOrPDFViewState. toSongMainOrPDFViewState calls each builder with the same
 * AppState and packs the results into the PDF content variant. Each button pairs an icon with an
 * enabled flag and a press action. The enabled flag is derived from playback, connection and
 * song-mode flags. The press action opens a menu or an app mode through SPAction.decoder.
 */
package app.presenter

import app.action2.ToolViewState
import app.action2.IconButtonState
import images.ImageKey
import app.autofire.RecordingMenuState
import app.action2.SPAction
import app.action2.SongMainOrPDFViewState
import app.action2.PlayUseCase as SongMainPdfViewState
import app.action2.SongTitleAreaState
import app.autofire.buildControlState
import app.autofire.openMenu
import app.autofire.openMode
import app.dialog.TextFormatter
import app.mapping.describe
import app.mapping.iconFromName
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.DitherFlag
import app.song.PlaybackState2
import app.song.PresetBralaNoCategory
import app.song.SongItem
import app.state.AppState
import app.state.ConnectionType
import app.usecase3.SongProvider

/**
 * All three must hold: a playable PDF mode, a dither flag other than No, and a selected item with
 * an image URI; otherwise the view's play control is hidden.
 */
fun isSongModeReady(appState: AppState): Boolean {
    return appState.song.songMode.isPlayablePdf
            && appState.spec.ditherFlag != DitherFlag.No
            && appState.song.selectedItem?.imageUri != null
}

/**
 * This button opens the control centre and is disabled only while BLE audio is playing.
 */
fun buildLoopButton(appState: AppState): IconButtonState {
    return IconButtonState(
        icon = ImageKey.IconMenu,
        isEnabled = !isBlePlaying(appState),
        pressAction = openMode(SPAction.decoder, AppMode.ControlCenter)
    )
}

/**
 * True only when connected over BLE, in demo or user-audio play mode, and actually playing; any
 * other connection type or playback state gives false.
 */
fun isBlePlaying(appState: AppState): Boolean {
    return appState.connection.type == ConnectionType.Ble
            && appState.song.songMode.isDemoOrUserAudioPlay
            && appState.song.playbackState == PlaybackState2.Playing
}

fun buildSwitchButton(): IconButtonState {
    return IconButtonState(
        icon = ImageKey.IconEllipsis,
        isEnabled = true,
        pressAction = openMenu(SPAction.decoder)
    )
}

/**
 * The icon follows the selected song's type, and the button is enabled only while the app is idle
 * or stopped.
 */
fun buildLoopToggle(appState: AppState): IconButtonState {
    return IconButtonState(
        icon = resolveMode(appState),
        isEnabled = appState.isIdleOrStopped(),
        pressAction = openMode(SPAction.decoder, AppMode.SongSelectMenu)
    )
}

fun SongMainOrPDFViewState.Companion.toSongMainOrPDFViewState(
    appState: AppState,
    localize: TextFormatter,
    songPlayModeAvailability: SongProvider
): SongMainOrPDFViewState {
    // This landscape flag is passed on as actionText.
    val isLandscape = appState.device.screen.orientation == SPOrientation.OrientationLandscape
    val uneditedSong = appState.song.showBralaNoDetail

    val switchData = buildSwitchButton()
    val loopData = buildLoopButton(appState)
    val settingData = buildTempoButton(appState)
    val recordingMenuState = RecordingMenuState.buildControlState(ToolViewState.Companion, appState, localize)
    val loopToggleData = buildLoopToggle(appState)
    val controlsData = buildTitleState(appState)
    val playModeButton =
        createSongPlayModeButton(
            appState,
            songPlayModeAvailability
        )
    val scorePartSection = createScorePartSection(appState, localize)
    val playHidden = !isSongModeReady(appState)

    // recordingMenuState fills measureControlsState, and playHidden is the inverse of
    // isSongModeReady.
    return SongMainOrPDFViewState(
        SongMainOrPDFViewState.SongMainOrPDFViewStateContent.SongMainOrPDFViewStatePdfContent(
            SongMainPdfViewState(
                actionText = isLandscape,
                uneditedSong = uneditedSong,
                switchData = switchData,
                loopData = loopData,
                settingData = settingData,
                measureControlsState = recordingMenuState,
                loopToggleData = loopToggleData,
                controlsData = controlsData,
                playModeButton = playModeButton,
                scorePartSection = scorePartSection,
                playHidden = playHidden
            )
        )
    )
}

/**
 * Disabled in edit or new-recording preview mode, and whenever play control is not allowed.
 */
fun buildTempoButton(appState: AppState): IconButtonState {
    return IconButtonState(
        icon = ImageKey.IconSongMainSetting,
        isEnabled = !appState.song.songMode.isEditOrNewRecPreview
                && appState.isPlayCtrlAllowed,
        pressAction = openMode(SPAction.decoder, AppMode.SongSettingMenu)
    )
}

/**
 * With no selected item, both title and artist fall back to empty strings.
 */
fun buildTitleState(appState: AppState): SongTitleAreaState {
    return SongTitleAreaState(
        title = appState.song.selectedItem?.getDisplayTitle(appState) ?: "",
        artistName = appState.song.selectedItem?.let { item ->
            item.describe(appState)
        } ?: ""
    )
}

// Preset PDF songs take their icon from the category; every other song uses the user-songs icon.
fun resolveMode(appState: AppState): ImageKey {
    val item = appState.song.selectedItem
    return if (item is SongItem.PresetPDF) {
        val presetSong = item.song
        // A category unknown to iconFromName gives null and falls back to the audio-song icon.
        PresetBralaNoCategory.iconFromName(presetSong.categoryID)
            ?: ImageKey.IconSongSelectAudiosong
    } else {
        ImageKey.IconSongSelectUsersongsSongsPdf
    }
}
