/*
 * Builds FirmwareUpdateInformationState values for the firmware update screens from AppState, with
 * captions looked up through TextFormatter. The three public builders hand off to private ones.
 * The main screen chooses between an empty state, the change log and an already-latest notice by
 * comparing the connected version with the offered one. Shared button builders wire each press to
 * a mode event, so the screens chain change log, EULA, update notes and then execution, and every
 * close button returns to UtilitySystem.
 */
package app.utility

import app.action2.FirmwareUpdateInformationState
import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.state.SPCModeVersion as SpcModeVersion

//
// メイン
//
fun buildMainState(appState: AppState, localize: TextFormatter) = buildInfoState(appState, localize)

//
// EULA
//
fun buildEulaState(appState: AppState, localize: TextFormatter) = buildEulaStateFull(appState, localize)

//
// ファームアップ確認
//
fun buildFirmUpdateNotesState(appState: AppState, localize: TextFormatter) = buildFirmUpdateNotesStateFull(appState, localize)

//
// 共通ナビゲーションボタン
//
private fun buildNavButton(appMode: AppMode) = IconButtonState(
    icon = ImageKey.IconArrowLeft,
    isEnabled = true,
    pressAction = SPAction.modeEvent(appMode)
)

//
// 共通閉じるボタン
//
private fun buildCloseButton(appState: AppState, localize: TextFormatter) = TextButtonState(
    title = localize.formatCaption("LSKey_UI_Close", appState),
    isEnabled = true,
    pressAction = SPAction.modeEvent(AppMode.UtilitySystem)
)

//
// 共通開始ボタン
//
private fun buildFirmUpdateStartButton(appState: AppState, localize: TextFormatter) = FramedTextButtonState(
    title = localize.formatCaption("LSKey_UI_FirmUpdate_Start", appState),
    isEnabled = true,
    pressAction = SPAction.modeEvent(AppMode.UtilitySystemFirmwareUpdateExecution)
)

//
// 共通次へボタン
//
private fun buildToNextButton(appState: AppState, localize: TextFormatter, appMode: AppMode, enabled: Boolean) = FramedTextButtonState(
    title = localize.formatCaption("LSKey_UI_ToNext", appState),
    isEnabled = enabled,
    pressAction = SPAction.modeEvent(appMode)
)

//
// 変更履歴
//
private fun buildChangeLogState(appState: AppState, localize: TextFormatter) = FirmwareUpdateInformationState(
    alreadyLatest = false,
    title = localize.formatCaption("LSKey_UI_FirmChangeLog", appState),
    explanation = "${appState.utility.firmwareUpdateInfo?.changeLog ?: ""}",
    closeButton = buildCloseButton(appState, localize),
    nextButton = buildToNextButton(appState, localize, AppMode.UtilitySystemFirmwareUpdateEula, true)
)

/**
 * Picks the first firmware screen. With no offered version it shows the empty state. A connected
 * version that equals parse("0.00") or is absent shows the change log. Otherwise a negative
 * compareWith result shows the change log, and zero or positive shows the already-latest notice.
 */
private fun buildInfoState(appState: AppState, localize: TextFormatter): FirmwareUpdateInformationState {
    val updateInfo = appState.utility.firmwareUpdateInfo
    // The elvis return exits early, so the code below can rely on a non-null offered version
    // string.
    val info = updateInfo?.version ?: return buildEmptyState(appState, localize)
    return when (appState.connection.spcModeVersion) {
        SpcModeVersion.parse("0.00") -> buildChangeLogState(appState, localize)
        else -> {
            // A null spcModeVersion reaches this branch when it does not equal parse("0.00"), and
            // it goes to the change log instead of being compared.
            val appVersion = appState.connection.spcModeVersion ?: return buildChangeLogState(appState, localize)
            val modeVersion = SpcModeVersion.parse(info)
            when {
                appVersion.compareWith(modeVersion) < 0 -> buildChangeLogState(appState, localize)
                else -> buildAlreadyLatestState(appState, localize)
            }
        }
    }
}

/**
 * Shown when no update version is known. Its title and text are blank and its next button is
 * disabled, so only back and close lead anywhere.
 */
private fun buildEmptyState(appState: AppState, localize: TextFormatter) = FirmwareUpdateInformationState(
    alreadyLatest = false,
    title = "",
    explanation = "",
    closeButton = buildCloseButton(appState, localize),
    backButton = buildNavButton(AppMode.UtilitySystemFirmwareUpdateChangeLog),
    nextButton = buildToNextButton(appState, localize, AppMode.UtilitySystemFirmwareUpdateInstruction, false)
)

private fun buildEulaStateFull(appState: AppState, localize: TextFormatter) = FirmwareUpdateInformationState(
    alreadyLatest = false,
    title = localize.formatCaption("LSKey_UI_EULA", appState),
    explanation = appState.utility.firmwareUpdateInfo?.eula ?: "",
    closeButton = buildCloseButton(appState, localize),
    backButton = buildNavButton(AppMode.UtilitySystemFirmwareUpdateChangeLog),
    nextButton = buildToNextButton(appState, localize, AppMode.UtilitySystemFirmwareUpdateInstruction, true)
)

/**
 * This is the last step before execution: its next button is the start button, which switches to
 * UtilitySystemFirmwareUpdateExecution.
 */
private fun buildFirmUpdateNotesStateFull(appState: AppState, localize: TextFormatter) = FirmwareUpdateInformationState(
    alreadyLatest = false,
    title = localize.formatCaption("LSKey_UI_FirmUpdate_Notes", appState),
    explanation = appState.utility.firmwareUpdateInfo?.instruction ?: "",
    closeButton = buildCloseButton(appState, localize),
    backButton = buildNavButton(AppMode.UtilitySystemFirmwareUpdateEula),
    nextButton = buildFirmUpdateStartButton(appState, localize)
)

/**
 * There is no back button, and the next button is built disabled, so close is the only way out of
 * the already-latest notice.
 */
private fun buildAlreadyLatestState(appState: AppState, localize: TextFormatter) = FirmwareUpdateInformationState(
    alreadyLatest = true,
    title = localize.formatCaption("LSKey_UI_FirmChangeLog", appState),
    explanation = localize.formatCaption("LSKey_Msg_Firmware_AlreadyLatestVersionInstalled", appState),
    closeButton = buildCloseButton(appState, localize),
    nextButton = buildToNextButton(appState, localize, AppMode.UtilitySystemFirmwareUpdateChangeLog, false)
)
