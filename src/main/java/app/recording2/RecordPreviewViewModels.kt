package app.recording2

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.HorizontalDivisionSliderState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.LeftOriginSliderState
import app.action2.SPAction
import app.action2.TextFieldState
import app.autofire.firstPlaybackState
import app.autofire.forMode
import app.autofire.getVolumeAction
import app.autofire.saveRecordingAction
import app.autofire.seekAudioSongPositionAction
import app.autofire.seekMidiRecordingPreviewAction
import app.autofire.setPartVolumeAction
import app.autofire.setWirelessLanVolumeAction
import app.autofire.toButtonState
import app.autofire.toSpAction
import app.connection3.Transport
import app.di.FileNameChecker
import app.dialog.TextFormatter
import app.model3.AppMode
import app.settings7.MaxSixtyFourMode
import app.state.AppState
import app.state.KeyboardPart
import app.usecase3.SongProvider
import kotlin.math.max

internal fun buildCancelButton(appState: AppState, localize: TextFormatter): FramedTextButtonState {
    return FramedTextButtonState(
        title = localize.formatCaption("LSKey_UI_Cancel", appState),
        enabled = true,
        onClick = SPAction.forMode(AppMode.RecordCancel)
    )
}

internal fun buildProgressSlider(appState: AppState, localize: TextFormatter): LeftOriginSliderState {
    // A null or negative position counts as 0. A null or zero duration yields progress 0 rather
    // than dividing by zero. Example: position 30.0 with duration 120 gives 0.25.
    val position = max(appState.song.position ?: 0.0, 0.0)
    val duration = appState.song.duration ?: 0L

    return LeftOriginSliderState(
        progress = if (duration != 0L) position / duration.toDouble() else 0.0,
        enabled = true,
        changeActionType = ActionType.SeekAudioSongPosition,
        onChange = SPAction.seekAudioSongPositionAction()
    )
}

internal fun buildMeasureRange(
    appState: AppState,
    localize: TextFormatter
): HorizontalDivisionSliderState {
    // Missing start or end positions fall back to measure 0. The slider is enabled only when the
    // end measure is non-zero, so a missing end position disables it.
    val from = appState.song.startPosition?.zeroBasedMeasure ?: 0L
    val to = appState.song.endPosition?.zeroBasedMeasure ?: 0L
    return HorizontalDivisionSliderState(
        from = from,
        to = to,
        enabled = to != 0L,
        sliderChanged = ActionType.SeekMidiRecordingPreview,
        onChange = SPAction.seekMidiRecordingPreviewAction(),
        true
    )
}

internal fun buildSaveButton(
    appState: AppState,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker
): FramedTextButtonState {
    return FramedTextButtonState(
        title = localize.formatCaption("LSKey_UI_SaveButton", appState),
        enabled = appState.recording.fileName != "" && fileNameErrorMessage(
            appState = appState,
            localize = localize,
            fileNameChecker = fileNameChecker
        ) == "",
        onClick = SPAction.saveRecordingAction()
    )
}

internal fun buildFileNameField(
    appState: AppState,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker
): TextFieldState {
    return TextFieldState(
        text = appState.recording.fileName,
        error = fileNameErrorMessage(appState = appState, localize = localize, fileNameChecker),
        changeActionType = ActionType.ChangeRecordingFileName
    )
}

internal fun buildSongSelector(
    appState: AppState,
    localize: TextFormatter,
    songProvider: SongProvider
): IconButtonState {
    // With no playback state, the button shows the play icon, is disabled and has no click action.
    val playback = songProvider.getSongs(appState = appState).firstPlaybackState()
    return IconButtonState(
        imageKey = playback?.toButtonState() ?: ImageKey.IconPlay,
        enabled = playback != null,
        onClick = playback?.toSpAction()
    )
}

internal fun buildAudioVolume(
    appState: AppState,
    localize: TextFormatter
): LeftOriginSliderState {
    val connection = appState.connection.activeConnection
    // A null active connection takes the else branch. That branch supplies no onChange action.
    return if (connection?.type == Transport.YamahaRTP) {
        LeftOriginSliderState(
            progress = appState.part.getVolumeOf(KeyboardPart.WirelessLANAudio).volume.value,
            enabled = true,
            changeActionType = ActionType.ActionTypeSetWirelesslanVolume,
            onChange = SPAction.setWirelessLanVolumeAction()
        )
    } else {
        LeftOriginSliderState(
            progress = appState.device.volume.value,
            enabled = true,
            changeActionType = ActionType.SetDeviceVolume
        )
    }
}

internal fun buildSongVolume(
    appState: AppState,
    localize: TextFormatter
): LeftOriginSliderState {
    val part = KeyboardPart.SongOverall
    // In MaxSixtyFourMode.No the slider is disabled and left at its defaults.
    return if (appState.spec.maxSixtyFourMode == MaxSixtyFourMode.No) {
        LeftOriginSliderState(enabled = false)
    } else {
        LeftOriginSliderState(
            progress = appState.part.getVolumeOf(part).volume.value,
            enabled = true,
            changeActionType = part.getVolumeAction(),
            onChange = SPAction.setPartVolumeAction(part)
        )
    }
}

/**
 * Checks run in order and only the first failure is reported. For example, a name with a
 * prohibited character and a leading period reports only the prohibited character. An empty name
 * yields "" so no error is shown while the field is blank.
 */
internal fun fileNameErrorMessage(
    appState: AppState,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker
): String {
    val fileName = appState.recording.fileName
    return if (fileName == "") {
        ""
    } else {
        if (fileNameChecker.isOnlySpaces(fileName)) {
            localize.formatCaption("LSKey_Msg_FileNameCheck_OnlySpaceCharacterError", appState)
        } else if (fileNameChecker.containsProhibitedCharacter(fileName)) {
            localize.formatCaption("LSKey_Msg_FileNameCheck_IncludingProhibitedCharacter", appState)
        } else if (fileNameChecker.hasPeriodAtEdge(fileName)) {
            localize.formatCaption(
                "LSKey_Msg_FileNameCheck_PeriodAtBegginingOfLineOrEndOfLine",
                appState
            )
        } else if (fileNameChecker.isOverMaximumLength(fileName)) {
            localize.formatCaption("LSKey_Msg_FileNameCheck_OverMaximumLength", appState)
        } else {
            ""
        }
    }
}
