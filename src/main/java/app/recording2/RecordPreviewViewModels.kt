/*
 * Builds the state of each control on the recording preview screen from an AppState.
 * RecordPreviewPresenter calls one builder per control. The builders only read state and wrap user
 * input into SPAction values or action types, which are handled elsewhere. fileNameErrorMessage is
 * shared by the file name field and the save button, so the error that is shown and whether saving
 * is allowed come from the same checks.
 */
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
import app.autofire.partVolumeAction
import app.autofire.wirelessLanVolumeAction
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

/**
 * Always enabled. Cancelling goes through the RecordCancel mode action rather than its own action
 * type.
 */
internal fun buildCancelButton(appState: AppState, localize: TextFormatter): FramedTextButtonState {
    return FramedTextButtonState(
        title = localize.formatCaption("LSKey_UI_Cancel", appState),
        enabled = true,
        onAction = SPAction.forMode(AppMode.RecordCancel)
    )
}

internal fun buildProgressSlider(appState: AppState, localize: TextFormatter): LeftOriginSliderState {
    // A negative position is clamped to 0, and a missing position counts as 0.
    val position = max(appState.song.audioSongPosition ?: 0.0, 0.0)
    val duration = appState.song.duration ?: 0.0

    // The value is the fraction already played. A position of 30.0 in a 120.0 duration gives 0.25.
    // A missing or zero duration gives 0.0 instead of dividing by zero.
    return LeftOriginSliderState(
        value = if (duration != 0.0) position / duration else 0.0,
        isEnabled = true,
        actionType = ActionType.SeekAudioSongPosition,
        doubleTapAction = SPAction.seekAudioSongPositionAction()
    )
}

internal fun buildMeasureRange(
    appState: AppState,
    localize: TextFormatter
): HorizontalDivisionSliderState {
    // A missing start or end position counts as measure 0.
    val from = appState.song.startPosition?.zeroBasedMeasure ?: 0L
    val to = appState.song.endPosition?.zeroBasedMeasure ?: 0L
    // The start measure becomes the index and the end measure becomes the division count, so a
    // start of 2 and an end of 8 gives index 2 of 8. With an end measure of 0 the slider is
    // disabled.
    return HorizontalDivisionSliderState(
        index = from,
        divisions = to,
        isEnabled = to != 0L,
        actionType = ActionType.SeekMidiRecordingPreview,
        doubleTapAction = SPAction.seekMidiRecordingPreviewAction(),
        true
    )
}

internal fun buildSaveButton(
    appState: AppState,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker
): FramedTextButtonState {
    // Saving needs a non-empty name that passes every check in fileNameErrorMessage, which returns
    // an empty string only when all checks pass.
    return FramedTextButtonState(
        title = localize.formatCaption("LSKey_UI_SaveButton", appState),
        enabled = appState.recording.fileName != "" && fileNameErrorMessage(
            appState = appState,
            localize = localize,
            fileNameChecker = fileNameChecker
        ) == "",
        onAction = SPAction.saveRecordingAction()
    )
}

internal fun buildFileNameField(
    appState: AppState,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker
): TextFieldState {
    // An empty name shows no error text, but buildSaveButton still disables saving for it.
    return TextFieldState(
        initialText = appState.recording.fileName,
        errorText = fileNameErrorMessage(appState = appState, localize = localize, fileNameChecker),
        actionType = ActionType.ChangeRecordingFileName
    )
}

internal fun buildSongSelector(
    appState: AppState,
    localize: TextFormatter,
    songProvider: SongProvider
): IconButtonState {
    // Only the first playback state among the provided songs drives the button. With none, the
    // button shows the play icon, is disabled and has no click action.
    val playback = songProvider.getSongs(appState).firstPlaybackState()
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
    val connection = appState.connection.currentMaterial
    // On the RTP transport tested here, the slider controls the wireless LAN audio part volume and
    // has a double-tap action. On any other transport, or with no current connection, it controls
    // the device output volume and has no double-tap action.
    return if (connection?.type == Transport.YamahaRTP) {
        LeftOriginSliderState(
            value = appState.part.getVolumeOf(KeyboardPart.WirelessLANAudio).ratio.value,
            isEnabled = true,
            actionType = ActionType.ActionTypeSetWirelesslanVolume,
            doubleTapAction = SPAction.wirelessLanVolumeAction()
        )
    } else {
        LeftOriginSliderState(
            value = appState.device.outputVolume.value,
            isEnabled = true,
            actionType = ActionType.SetDeviceVolume
        )
    }
}

internal fun buildSongVolume(
    appState: AppState,
    localize: TextFormatter
): LeftOriginSliderState {
    val part = KeyboardPart.SongOverall
    // With maxSixtyFourMode set to No, the slider is disabled and keeps the state's default
    // values. Otherwise it drives the SongOverall part volume.
    return if (appState.spec.maxSixtyFourMode == MaxSixtyFourMode.No) {
        LeftOriginSliderState(isEnabled = false)
    } else {
        LeftOriginSliderState(
            value = appState.part.getVolumeOf(part).ratio.value,
            isEnabled = true,
            actionType = part.getVolumeAction(),
            doubleTapAction = partVolumeAction(SPAction, part)
        )
    }
}

internal fun fileNameErrorMessage(
    appState: AppState,
    localize: TextFormatter,
    fileNameChecker: FileNameChecker
): String {
    val fileName = appState.recording.fileName
    // An empty name yields no message, so an unnamed recording shows no error.
    return if (fileName == "") {
        ""
    } else {
        // The checks run in a fixed order, and only the first failure is reported. A name that
        // breaks both the prohibited-character rule and the length rule shows only the
        // prohibited-character message.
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
