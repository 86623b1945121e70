/*
 * Builds the tile list for the utility system settings screen from an AppState, a TextFormatter
 * for captions and an AppVersion. buildMenuItems hands off to buildItems. buildItems calls every
 * item builder in a fixed order and drops the null results, so the screen order is the order of
 * that call list. Most optional tiles depend on one spec flag: hasSyncFlag for audio format,
 * fullOrLimitedScan for auto power off, clickToggle for backup and restore, panToggle for factory
 * reset and legatoToggle for firmware. Tiles whose action cannot run during recording stay enabled
 * but are marked inactive. Their tap action then becomes a warning message instead of an app mode
 * change.
 */
package app.utility

import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.PdfEntranceTileState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.TitleAndTextValueTileState
import app.action2.TitleSegmentedControlTileState
import app.action2.TransitionBrowserTileState
import app.action2.ValueSelectEntranceTileState
import app.autofire.appModeEvent
import app.autofire.audioFormatEvent
import app.autofire.messageEvent
import app.autofire.navigateEvent
import app.crypto2.AppVersion
import app.dialog.TextFormatter
import app.filter.AudioFormat
import app.mapping.toAutoPowerOffKey
import app.mapping.toEulaUrl
import app.mapping.toLanguageKey
import app.model2.SimpleMessage
import app.model3.AppMode
import app.recording.hasSyncFlag
import app.settings7.AutoOffTime
import app.settings7.ClickToggle
import app.settings7.FullOrLimitedScan
import app.settings7.LegatoToggle
import app.settings7.PanToggle
import app.song.RecordState
import app.state.AppState
import app.state.ConnectionType
import app.state.Language

/**
 * build UtilitySystem List
 */
fun buildMenuItems(e: AppState, j: TextFormatter, b: AppVersion): List<DetailSideListTileState> {
    // Forwards all three arguments unchanged; the result contains only the tiles whose spec
    // conditions hold.
    return buildItems(e, j, b)
}

/**
 * s is a caption key, not display text; it is formatted here along with the fixed warning title
 * and OK button captions. The result is a message action to use as a tile's tap action.
 */
fun buildWarningDialog(e: AppState, j: TextFormatter, s: String): SPAction {
    val title = j.formatCaption("LSKey_UI_Warning", e)
    val ok = j.formatCaption("LSKey_UI_OK", e)
    val message = SimpleMessage.createSingle(title, j.formatCaption(s, e), ok)
    return messageEvent(SPAction.Companion, message)
}

/**
 * get firmwareDisabledReason
 */
fun getFirmwareDisabledReason(e: AppState, j: TextFormatter): String {
    // Branch order matters: a BLE connection wins over recording. If both hold, the
    // firmware-disabled message is shown rather than the retry-after-recording one.
    when {
        e.connection.type == ConnectionType.Ble -> return j.formatCaption("LSKey_Msg_DisableFirmwareUpdate", e)
        // Returns a single space when the connection is not BLE and nothing is recording.
        // firmwareUpdateItem calls this only when one of those holds, so from there the result is
        // always one of the two captions.
        !(e.song.recordState == RecordState.Recording) -> return " "
        else -> return j.formatCaption("LSKey_Msg_RetryAfterStopRec", e)
    }
}

/**
 * Shows only an explanatory text tile, with the same hasSyncFlag gate as the selector built below.
 */
fun audioRecordingFormatItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.hasSyncFlag) {
        val state = ExplanationTileState(j.formatCaption("LSKey_Msg_AudioRecordingFormat", e))
        return DetailSideListTileState(content = DetailSideListTileState.Content.Explanation(state))
    }
    return null
}

/**
 * The two cells are AAC and WAV, and each is marked selected by comparing with the stored format.
 * If the stored value is neither, no cell appears selected. Tapping a cell sends an
 * audioFormatEvent for that format.
 */
fun audioFormatSelectionItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.hasSyncFlag) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.TitleSegmentedControl(TitleSegmentedControlTileState(
                        j.formatCaption("LSKey_UI_AudioRecordingFormat", e),
                        listOf(
                            SegmentedControlCellState(
                                title = j.formatCaption("LSKey_UI_AudioRecFormat_AAC", e),
                                isEnabled = true,
                                isSelected = e.utility.audioRecFormat.value == AudioFormat.AAC,
                                action = audioFormatEvent(SPAction.Companion, AudioFormat.AAC),
                                isInactive = false
                            ),
                            SegmentedControlCellState(
                                title = j.formatCaption("LSKey_UI_AudioRecFormat_WAV", e),
                                isEnabled = true,
                                isSelected = e.utility.audioRecFormat.value == AudioFormat.WAV,
                                action = audioFormatEvent(SPAction.Companion, AudioFormat.WAV),
                                isInactive = false
                            )
                        )
                ))
        )
    }
    return null
}

fun autoPowerOffInfoItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    // Any fullOrLimitedScan value other than No shows the tile; the same test gates
    // autoPowerOffItem.
    if (e.spec.fullOrLimitedScan != FullOrLimitedScan.No) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.Explanation(
                        ExplanationTileState(explanation = j.formatCaption("LSKey_Msg_AutoPowerOff", e))
                )
        )
    }
    return null
}

fun autoPowerOffItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    // The stored autoPowerOff value must be an AutoOffTime, or the cast below throws. Its caption
    // key is looked up and formatted to show the current choice.
    if (e.spec.fullOrLimitedScan != FullOrLimitedScan.No) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.ValueSelectEntrance(ValueSelectEntranceTileState(
                        title = j.formatCaption("LSKey_UI_AutoPowerOff", e),
                        isEnabled = true,
                        tapAction = appModeEvent(SPAction.Companion, AppMode.UtilitySystemAutoPowerOff),
                        selectedValue = j.formatCaption((e.utility.autoPowerOff.value as AutoOffTime).toAutoPowerOffKey(), e)
                ))
        )
    }
    return null
}

fun backupRestoreInfoItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.clickToggle == ClickToggle.Yes) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.Explanation(
                        ExplanationTileState(explanation = j.formatCaption("LSKey_Msg_BackupRestore", e))
                )
        )
    }
    return null
}

/**
 * Visible only when clickToggle is Yes. While recording, tapping opens the retry-after-recording
 * warning instead of entering backup mode, and isInactive reflects that.
 */
fun backupItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.clickToggle == ClickToggle.Yes) {
        val warning = e.song.recordState == RecordState.Recording
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.ValueSelectEntrance(ValueSelectEntranceTileState(
                        title = j.formatCaption("LSKey_UI_Backup", e),
                        isEnabled = true,
                        tapAction =
                            if (warning)
                                buildWarningDialog(e, j, "LSKey_Msg_RetryAfterStopRec")
                            else
                                appModeEvent(SPAction.Companion, AppMode.UtilitySystemBackup),
                        isInactive = warning
                ))
        )
    }
    return null
}

fun factoryResetInfoItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.panToggle == PanToggle.Yes) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.Explanation(
                        ExplanationTileState(explanation = j.formatCaption("LSKey_Msg_FactoryReset", e))
                )
        )
    }
    return null
}

/**
 * Same recording rule as backupItem, but gated by panToggle and leading to factory reset mode.
 */
fun factoryResetItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.panToggle == PanToggle.Yes) {
        val warning = e.song.recordState == RecordState.Recording
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.ValueSelectEntrance(ValueSelectEntranceTileState(
                        title = j.formatCaption("LSKey_UI_FactoryReset", e),
                        isEnabled = true,
                        tapAction =
                            if (warning)
                                buildWarningDialog(e, j, "LSKey_Msg_RetryAfterStopRec")
                            else
                                appModeEvent(SPAction.Companion, AppMode.UtilitySystemFactoryReset),
                        isInactive = warning
                ))
        )
    }
    return null
}

/**
 * Blocked for two reasons, recording or a BLE connection. That is why it builds its own message,
 * letting getFirmwareDisabledReason choose the text, and does not use buildWarningDialog with a
 * fixed key. Example: BLE connected and not recording gives the firmware-disabled caption.
 */
fun firmwareUpdateItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.legatoToggle == LegatoToggle.Yes) {
        val warning = (e.song.recordState == RecordState.Recording) || (e.connection.type == ConnectionType.Ble)
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.ValueSelectEntrance(ValueSelectEntranceTileState(
                        title = j.formatCaption("LSKey_UI_FirmwareUpdate", e),
                        isEnabled = true,
                        tapAction =
                            if (warning)
                                messageEvent(SPAction.Companion, SimpleMessage.createSingle(
                                        j.formatCaption("LSKey_UI_Warning", e),
                                        getFirmwareDisabledReason(e, j),
                                        j.formatCaption("LSKey_UI_OK", e)))
                            else
                                appModeEvent(SPAction.Companion, AppMode.UtilitySystemFirmwareUpdateChangeLog),
                        isInactive = warning,
                        selectedValue = ""
                ))
        )
    }
    return null
}

/**
 * Shown under the same legatoToggle gate as the firmware version and update tiles.
 */
fun firmwareUpdateInfoItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.legatoToggle == LegatoToggle.Yes) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.Explanation(
                        ExplanationTileState(explanation = j.formatCaption("LSKey_Msg_FirmwareUpdate", e))
                )
        )
    }
    return null
}

/**
 * Version text of the connected instrument, or the no-connection caption.
 */
fun getNoConnectionText(e: AppState, j: TextFormatter): String {
    // Formatted before the branch, so it is computed even when the version text is returned.
    val noConnectionCaption = j.formatCaption("LSKey_UI_NoConnection", e)
    return if (e.connection.isConnected) {
        // Connected but without a spcModeVersion falls back to the no-connection caption. When a
        // version is present, its original field must be non-null, or !! throws.
        e.connection.spcModeVersion?.let { it.original!! } ?: noConnectionCaption
    } else {
        noConnectionCaption
    }
}

/**
 * The text value changes with connection state through getNoConnectionText. The tile itself
 * appears only for legatoToggle Yes.
 */
fun firmwareVersionItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.legatoToggle == LegatoToggle.Yes) {
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.TitleAndTextValue(
                        TitleAndTextValueTileState(
                                title = j.formatCaption("LSKey_UI_FirmVersion", e),
                                textValue = getNoConnectionText(e, j),
                                isEnabled = true
                        )
                )
        )
    }
    return null
}

/**
 * Has no spec gate, so it is always in the list. The stored language value must be a Language for
 * the cast, and its caption key supplies the shown value.
 */
fun languageItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    val warning = e.song.recordState == RecordState.Recording
    return DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelectEntrance(
                    ValueSelectEntranceTileState(
                            title = j.formatCaption("LSKey_UI_Language", e),
                            isEnabled = true,
                            tapAction =
                                if (warning)
                                    buildWarningDialog(e, j, "LSKey_Msg_RetryAfterStopRec")
                                else
                                    appModeEvent(SPAction.Companion, AppMode.UtilitySystemLanguage),
                            isInactive = warning,
                            selectedValue = j.formatCaption((e.utility.language.value as Language).toLanguageKey(), e)
                    )
            )
    )
}

/**
 * The browser address is derived from the current language, so it changes when the language
 * setting changes. The arguments are positional: caption, enabled flag, address.
 */
fun eulaItem(e: AppState, j: TextFormatter): DetailSideListTileState {
    return DetailSideListTileState(
            content = DetailSideListTileState.Content.TransitionBrowser(TransitionBrowserTileState(
                    j.formatCaption("LSKey_UI_EULA", e),
                    true,
                    Language.toEulaUrl(e.utility.language.value as Language)
            ))
    )
}

/**
 * Uses a fixed address rather than a language-based one, and also passes a navigateEvent as an
 * extra argument.
 */
fun manualItem(e: AppState, j: TextFormatter): DetailSideListTileState {
    return DetailSideListTileState(
            content = DetailSideListTileState.Content.TransitionBrowser(TransitionBrowserTileState(
                    j.formatCaption("LSKey_UI_Manual", e),
                    true,
                    "https://manual.example/app/",
                    navigateEvent(SPAction.Companion)
            ))
    )
}

/**
 * Opens the license document by switching to the UtilitySystemOpenSourceLicense app mode.
 */
fun openSourceLicenseItem(e: AppState, j: TextFormatter): DetailSideListTileState {
    return DetailSideListTileState(
            content = DetailSideListTileState.Content.PdfEntrance(PdfEntranceTileState(
                    j.formatCaption("LSKey_UI_OpenSourceLicense", e),
                    true,
                    appModeEvent(SPAction.Companion, AppMode.UtilitySystemOpenSourceLicense)
            ))
    )
}

/**
 * Has no recording check, so tapping always switches to the privacy mode.
 */
fun privacyItem(e: AppState, j: TextFormatter): DetailSideListTileState {
    return DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelectEntrance(
                    ValueSelectEntranceTileState(
                            title = j.formatCaption("LSKey_UI_Privacy", e),
                            isEnabled = true,
                            tapAction = appModeEvent(SPAction.Companion, AppMode.UtilitySystemPrivacy)
                    )
            )
    )
}

/**
 * Mirrors backupItem: same clickToggle gate and same recording warning, but enters restore mode.
 */
fun restoreItem(e: AppState, j: TextFormatter): DetailSideListTileState? {
    if (e.spec.clickToggle == ClickToggle.Yes) {
        val warning = e.song.recordState == RecordState.Recording
        return DetailSideListTileState(
                content = DetailSideListTileState.Content.ValueSelectEntrance(
                        ValueSelectEntranceTileState(
                                title = j.formatCaption("LSKey_UI_Restore", e),
                                isEnabled = true,
                                tapAction =
                                    if (warning)
                                        buildWarningDialog(e, j, "LSKey_Msg_RetryAfterStopRec")
                                    else
                                        appModeEvent(SPAction.Companion, AppMode.UtilitySystemRestore),
                                isInactive = warning
                        )
                )
        )
    }
    return null
}

/**
 * Every builder runs on each call, even ones that return null. listOfNotNull keeps the survivors
 * in argument order, so each explanation tile directly follows the entry it describes. Example:
 * with only legatoToggle Yes among the flags, the firmware version, update and info tiles follow
 * the six always-present tiles.
 */
fun buildItems(e: AppState, j: TextFormatter, b: AppVersion): List<DetailSideListTileState> {
    return listOfNotNull(
        appVersionItem(e, j, b),
        languageItem(e, j),
        manualItem(e, j),
        eulaItem(e, j),
        privacyItem(e, j),
        openSourceLicenseItem(e, j),
        audioFormatSelectionItem(e, j),
        audioRecordingFormatItem(e, j),
        autoPowerOffItem(e, j),
        autoPowerOffInfoItem(e, j),
        firmwareVersionItem(e, j),
        firmwareUpdateItem(e, j),
        firmwareUpdateInfoItem(e, j),
        factoryResetItem(e, j),
        factoryResetInfoItem(e, j),
        backupItem(e, j),
        restoreItem(e, j),
        backupRestoreInfoItem(e, j)
    )
}

/**
 * Joins the two strings with a dot; for example, a versionString of 2.1 and a buildNumberString of
 * 45 give 2.1.45.
 */
fun appVersionItem(e: AppState, j: TextFormatter, b: AppVersion): DetailSideListTileState {
    return DetailSideListTileState(
            content = DetailSideListTileState.Content.TitleAndTextValue(TitleAndTextValueTileState(
                    title = j.formatCaption("LSKey_UI_AppVersion", e),
                    textValue = b.versionString + "." + b.buildNumberString,
                    isEnabled = true
            ))
    )
}
