/*
 * Maps each entry of the configured control-center panel list to a tile description. buildRows
 * walks appState.utility.controlCenterPanels in order and sends each panel type to one builder.
 * Several builders return null when an AppState.spec flag hides that feature, and those nulls are
 * left for the caller to drop. Builders read only the AppState and TextFormatter they are given,
 * plus the default piano for the reset tile. Clicks are expressed as SPAction values from
 * ActionFactory, and warningDialog is shared by tiles that refuse to act while connected or
 * recording.
 */
package controlcenter

import app.action2.*
import app.autofire.*
import app.dialog.TextFormatter
import images.ImageKey
import app.entity.PanelType
import app.layout.Piano
import app.model2.SimpleMessage
import app.model3.AppMode
import app.settings7.*
import app.song.RecordState
import app.state.AppState
import app.state.ConnectionType

/**
 * Package-internal entry point. The returned list has one slot per configured panel and may
 * contain nulls for hidden panels.
 */
internal fun buildControlRows(
    appState: AppState,
    localize: TextFormatter,
    defaultPiano: Piano?
): List<ControlCenterTileState?> {
    return buildRows(
        appState = appState,
        localize = localize,
        defaultPiano = defaultPiano
    )
}

private fun demoRow(
    appState: AppState,
    localize: TextFormatter
): ControlCenterTileState? {
    // The demo tile is left out entirely when the model's beepFlag is No.
    if (appState.spec.beepFlag == BeepFlag.No) {
        return null
    }

    // Here, connected means a BLE link specifically, unlike instrumentRow, which checks for any
    // connected instrument.
    val isConnected = appState.connection.connectionType == ConnectionType.Ble
    val isRecordStarted = appState.song.recordState == RecordState.Recording
    // primary is true exactly when the click would show a warning instead of opening the demo
    // screen.
    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuDemo,
                title = localize.text("LSKey_UI_Demo", appState),
                onClick = if (isConnected) {
                    // The BLE check comes first, so when the app is both connected and recording,
                    // only the disable-demo warning is shown.
                    warningDialog(appState, localize, "LSKey_Msg_DisableDemo")
                } else if (isRecordStarted) {
                    warningDialog(appState, localize, "LSKey_Msg_RetryAfterStopRec")
                } else {
                    ActionFactory.showScreen(SPAction.decoder, AppMode.DemoMain)
                },
                primary = isConnected || isRecordStarted,
                select = false
            )
        )
    )
}

/**
 * Shown whenever a Developer panel is listed. No spec flag gates it, and its title is a fixed
 * string rather than a localized key.
 */
private fun developerRow(appState: AppState, localize: TextFormatter): ControlCenterTileState {
    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconDemoSetting,
                title = "開発者向け",
                onClick = ActionFactory.showScreen(SPAction.decoder, AppMode.Developer),
                primary = false,
                select = false
            )
        )
    )
}

/**
 * isDouble becomes primaryAndSecondary; buildRows passes false for Empty and true for LargeEmpty.
 * The title is always empty.
 */
private fun emptyRow(isDouble: Boolean): ControlCenterTileState {
    return ControlCenterTileState(
        ControlCenterTileState.Content.EmptyContent( // Empty tile
            ControlCenterEmptyState(title = "", primaryAndSecondary = isDouble)
        )
    )
}


private fun instrumentRow(appState: AppState, localize: TextFormatter): ControlCenterTileState {
    // Any non-null connectedInstrument counts as connected, whatever the connection type.
    val isConnected = appState.connection.connectedInstrument != null
    val isRecordStarted = appState.song.recordState == RecordState.Recording
    // When connected, the header shows the instrument's name, or an empty string if that name is
    // null; otherwise it shows the localized Instrument label. Only recording blocks the click,
    // and primary marks that blocked state.
    return ControlCenterTileState(
        ControlCenterTileState.Content.InstrumentContent(
            ControlCenterInstrumentState(
                header = ControlCenterIconAndTitleState(
                    imageKey = ImageKey.IconMenuConnection,
                    title = if (isConnected) appState.connection.instrumentName
                        ?: "" else localize.text("LSKey_UI_Instrument", appState),
                    onClick = if (isRecordStarted) {
                        warningDialog(appState, localize, "LSKey_Msg_RetryAfterStopRec")
                    } else {
                        ActionFactory.showScreen(SPAction.decoder, AppMode.ConnectionMain)
                    },
                    primary = isRecordStarted,
                    select = false
                ),
                isConnected = isConnected
            )
        )
    )
}

/**
 * Keyboard-transpose tile, used when bendRangeMode is not No. The title joins two localized
 * strings with a space, and scrollFlag chooses the first one. The label puts a plus sign before
 * positive values: 2 gives "+2", 0 gives "0" and -3 gives "-3". The render value is offset by 12,
 * so -3 becomes 9. The key limit is the range end plus 12, so an end of 6 gives 18.
 */
private fun transposeRow(
    appState: AppState,
    localize: TextFormatter
): ControlCenterTileState {
    // Supplies the value, the range, and the isMaximum/isMinimum flags that disable the plus and
    // minus buttons at the ends of the range.
    val transpose = appState.utility.keyboardTranspose

    // This builder is only reached when bendRangeMode is not No, so bendRange is 0 for MinMax12
    // and 6 for every other mode.
    return ControlCenterTileState(
        ControlCenterTileState.Content.KeyboardTransposeContent(
            ControlCenterKeyboardTransposeState(
                title = "${if (appState.spec.scrollFlag == ScrollFlag.Yes) localize.text(
                    "LSKey_UI_Transpose_Keyboard",
                    appState
                ) else localize.text("LSKey_UI_Transpose_KeyboardOnly", appState)} ${
                    localize.text(
                        "LSKey_UI_Transpose",
                        appState
                    )
                }",
                label = "${if (transpose.value > 0L) "+" else ""}${transpose.value}",
                canVibrateWhenChange = false,
                renderState = TransposeKeyboardState(
                    type = TransposeKeyboardType.MinMaxSix,
                    value = transpose.value + 12L,
                    bendRange = if (appState.spec.bendRangeMode == BendRangeMode.MinMax12) 0 else 6,
                    maxPianoKeyNumber = transpose.range.endInclusive + 12L,
                    transposeEnabled = true
                ),
                pressPlusBtn = ButtonAction(
                    btnPosi = ImageKey.IconPlusminusPlus,
                    isEnabled = !transpose.isMaximum,
                    onPress = ActionFactory.keyboardTransposeUp(SPAction.decoder),
                    onDoublePress = ActionFactory.keyboardTransposeUpDoublePress(SPAction.decoder),
                    onLongClick = ActionFactory.keyboardTransposeUpLongPress(SPAction.decoder)
                ),
                pressMinusBtn = ButtonAction(
                    btnPosi = ImageKey.IconPlusminusMinus,
                    isEnabled = !transpose.isMinimum,
                    onPress = ActionFactory.keyboardTransposeDown(SPAction.decoder),
                    onDoublePress = ActionFactory.keyboardTransposeDownDoublePress(SPAction.decoder),
                    onLongClick = ActionFactory.keyboardTransposeDownLongPress(SPAction.decoder)
                )
            )
        )
    )
}

/**
 * Alternative transpose tile, used when bendRangeMode is No but minMaxSixOrOff is not. It reads
 * utility.transpose rather than keyboardTranspose and uses a single localized title, a fixed
 * bendRange of 6 and the MinMaxTwelve keyboard type. The label format and the plus-12 offsets work
 * as in transposeRow.
 */
private fun transposeAltRow(
    appState: AppState,
    localize: TextFormatter
): ControlCenterTileState {
    val transpose = appState.utility.transpose

    // The buttons mirror transposeRow's buttons but dispatch the transposeUp/Down family of
    // actions instead of keyboardTransposeUp/Down.
    return ControlCenterTileState(
        ControlCenterTileState.Content.KeyboardTransposeContent(
            ControlCenterKeyboardTransposeState(
                title = localize.text("LSKey_UI_Transpose", appState),
                label = "${if (transpose.value > 0L) "+" else ""}${transpose.value}",
                canVibrateWhenChange = false,
                renderState = TransposeKeyboardState(
                    type = TransposeKeyboardType.MinMaxTwelve,
                    value = transpose.value + 12L,
                    bendRange = 6,
                    maxPianoKeyNumber = transpose.range.endInclusive + 12L,
                    transposeEnabled = true
                ),
                pressPlusBtn = ButtonAction(
                    btnPosi = ImageKey.IconPlusminusPlus,
                    isEnabled = !transpose.isMaximum,
                    onPress = ActionFactory.transposeUp(SPAction.decoder),
                    onDoublePress = ActionFactory.transposeUpDoublePress(SPAction.decoder),
                    onLongClick = ActionFactory.transposeUpLongPress(SPAction.decoder)
                ),
                pressMinusBtn = ButtonAction(
                    btnPosi = ImageKey.IconPlusminusMinus,
                    isEnabled = !transpose.isMinimum,
                    onPress = ActionFactory.transposeDown(SPAction.decoder),
                    onDoublePress = ActionFactory.transposeDownDoublePress(SPAction.decoder),
                    onLongClick = ActionFactory.transposeDownLongPress(SPAction.decoder)
                )
            )
        )
    )
}

/**
 * Uses the same shadowFlag gate as pianoRow. The click dispatches ActionFactory.setPianoReset.
 */
private fun pianoResetRow(
    appState: AppState,
    localize: TextFormatter,
    defaultPiano: Piano?
): ControlCenterTileState? {
    if (appState.spec.shadowFlag == ShadowFlag.No) {
        return null
    }

    // The title is the default piano's name in the current language, shortened by
    // normalizePianoName. With no default piano, the title is an empty string.
    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuPianoreset,
                title = normalizePianoName(
                    defaultPiano?.getTitle(appState.utility.language.value as app.state.Language)
                ).orEmpty(),
                onClick = ActionFactory.setPianoReset(SPAction.decoder),
                primary = false,
                select = false
            )
        )
    )
}

/**
 * The piano tile shares the shadowFlag gate with the piano-reset tile, so the two are always shown
 * or hidden together.
 */
private fun pianoRow(appState: AppState, localize: TextFormatter): ControlCenterTileState? {
    if (appState.spec.shadowFlag == ShadowFlag.No) {
        return null
    }

    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuPianoroom,
                title = localize.text("LSKey_UI_Piano", appState),
                onClick = ActionFactory.showScreen(SPAction.decoder, AppMode.PianoMain),
                primary = false,
                select = true
            )
        )
    )
}

/**
 * The song tile has no spec gate and is built for every Song panel entry.
 */
private fun songRow(appState: AppState, localize: TextFormatter): ControlCenterTileState {
    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuSong,
                title = localize.text("LSKey_UI_Song", appState),
                onClick = ActionFactory.showScreen(SPAction.decoder, AppMode.SongMain),
                primary = false,
                select = true
            )
        )
    )
}

/**
 * The style tile is hidden when scrollFlag is No, the same flag that chooses the wording of
 * transposeRow's title.
 */
private fun styleRow(appState: AppState, localize: TextFormatter): ControlCenterTileState? {
    if (appState.spec.scrollFlag == ScrollFlag.No) {
        return null
    }

    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuStyle,
                title = localize.text("LSKey_UI_Style", appState),
                onClick = ActionFactory.showScreen(SPAction.decoder, AppMode.StyleMain),
                primary = false,
                select = true
            )
        )
    )
}

/**
 * The when lists the panel types with no else branch, so adding a PanelType value will not compile
 * until a builder is mapped here. Duplicate panel entries produce duplicate tiles.
 */
private fun buildRows(
    appState: AppState,
    localize: TextFormatter,
    defaultPiano: Piano?
): List<ControlCenterTileState?> {
    return appState.utility.controlCenterPanels.map { panelType ->
        when (panelType) {
            PanelType.Piano -> pianoRow(appState, localize)
            PanelType.Song -> songRow(appState, localize)
            PanelType.Voice -> voiceRow(appState, localize)
            PanelType.Style -> styleRow(appState, localize)
            PanelType.Manual -> manualRow(appState, localize)
            PanelType.Demo -> demoRow(appState, localize)
            PanelType.Transpose -> transposeRowIfEnabled(appState, localize)
            PanelType.Instrument -> instrumentRow(appState, localize)
            PanelType.Utility -> utilityRow(appState, localize)
            PanelType.PianoReset -> pianoResetRow(appState, localize, defaultPiano)
            PanelType.Developer -> developerRow(appState, localize)
            PanelType.Empty -> emptyRow(false)
            PanelType.LargeEmpty -> emptyRow(true)
        }
    }
}

/**
 * Chooses at most one transpose tile. It returns null if transposeFlag is No. Otherwise it returns
 * the keyboard version when bendRangeMode is set, else the alternative when minMaxSixOrOff is set,
 * else null. For example, bendRangeMode No with minMaxSixOrOff set yields transposeAltRow.
 */
private fun transposeRowIfEnabled(
    appState: AppState,
    localize: TextFormatter
): ControlCenterTileState? {
    if (appState.spec.transposeFlag == TransposeFlag.No) {
        return null
    }

    return when {
        appState.spec.bendRangeMode != BendRangeMode.No -> transposeRow(appState, localize)
        appState.spec.minMaxSixOrOff != MinMaxSixOrOff.No -> transposeAltRow(appState, localize)
        else -> null
    }
}

/**
 * The utility tile has no spec gate and opens the utility menu screen.
 */
private fun utilityRow(appState: AppState, localize: TextFormatter): ControlCenterTileState {
    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuUtility,
                title = localize.text("LSKey_UI_Utility", appState),
                onClick = ActionFactory.showScreen(SPAction.decoder, AppMode.UtilityMenu),
                primary = false,
                select = false
            )
        )
    )
}

/**
 * The voice tile is hidden when syncToggle is No.
 */
private fun voiceRow(appState: AppState, localize: TextFormatter): ControlCenterTileState? {
    if (appState.spec.syncToggle == SyncToggle.No) {
        return null
    }

    return ControlCenterTileState(
        ControlCenterTileState.Content.IconAndTitleContent(
            ControlCenterIconAndTitleState(
                imageKey = ImageKey.IconMenuVoice,
                title = localize.text("LSKey_UI_Voice", appState),
                onClick = ActionFactory.showScreen(SPAction.decoder, AppMode.VoiceMain),
                primary = false,
                select = true
            )
        )
    )
}

/**
 * Replaces two specific full piano titles, one Japanese and one Latin-script, with their short
 * forms. Any other title, including null, is returned unchanged.
 */
private fun normalizePianoName(title: String?): String? {
    return when (title) {
        "ベーゼンドルファー インペリアル" -> "ベーゼンドルファー"
        "Bösendorfer Imperial" -> "Bösendorfer"
        else -> title
    }
}

/**
 * Builds a single-button message action whose title, body and confirm text are all localized;
 * messageKey selects the body text.
 */
private fun warningDialog(
    appState: AppState,
    localize: TextFormatter,
    messageKey: String
): SPAction {
    return ActionFactory.messageEvent(
        SPAction.decoder,
        SimpleMessage.createSingle(
            title = localize.text("LSKey_UI_Warning", appState),
            message = localize.text(messageKey, appState),
            confirm = localize.text("LSKey_UI_OK", appState)
        )
    )
}

/**
 * The manual tile carries both an openManual click action and a fixed browser URL inside
 * TransitionBrowserContent. It has no spec gate.
 */
private fun manualRow(appState: AppState, localize: TextFormatter): ControlCenterTileState {
    return ControlCenterTileState(
        ControlCenterTileState.Content.TransitionBrowserContent(
            ControlCenterTransitionBrowserState(
                header = ControlCenterIconAndTitleState(
                    imageKey = ImageKey.IconMenuManual,
                    title = localize.text("LSKey_UI_Manual", appState),
                    onClick = ActionFactory.openManual(SPAction.decoder),
                    primary = false,
                    select = false
                ),
                url = "https://manual.vendor.example/app/"
            )
        )
    )
}
