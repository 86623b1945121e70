/*
 * Builds the connect-instrument wizard screen state for a setup step, together with the text of
 * its failure warning. stateStream maps each store state to a ConnectInstrumentState holding back
 * and close buttons, the step's progress label and messages, one tile per material and a warning
 * button. The warning button's message event carries the text from failureMessage. That text is
 * picked per step, either directly or by joining the step's caption keys in joinedMessages.
 */
package app.connection2

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.ConnectInstrumentState
import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.TextAndImageEntranceTileState
import app.action2.TextButtonState
import app.autofire.appModeEvent
import app.autofire.messageEvent
import app.autofire.modeEvent
import app.dialog.TextFormatter as Localize
import app.mapping.endMessage
import app.mapping.getButtonKeys
import app.mapping.getStepMessages
import app.mapping.getStepProgressLabel
import app.model2.SimpleMessage
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import app.wifi2.SetupStep

/**
 * For STEP_7_1_WIFI_SSID, connection.selectNetworkType must be set, or an AssertionError is
 * thrown. Steps other than the four named here fall through to joinedMessages, which accepts only
 * the WPS and cable steps.
 */
fun failureMessage(appState: AppState, localize: Localize, setupStep: SetupStep): String =
    when (setupStep) {
        SetupStep.STEP_7_1_WIFI_SSID -> {
            val security = appState.connection.selectNetworkType
            if (security == null) throw AssertionError()
            security.endMessage(localize, appState)
        }
        SetupStep.STEP_7_1_WIFI_AD_HOC -> localize.formatCaption(
            "LSKey_Msg_WizardEndCheckAccessPoint",
            appState
        )
        SetupStep.STEP_7_1_BUILT_IN_BLE,
        SetupStep.STEP_7_1_UD_BT01 -> {
            // Both Bluetooth steps put a formatted header, given the Bluetooth connect caption key
            // as argument, above the shared retry caption.
            val header = localize.formatHeader(
                "LSKey_Msg_WizardEndCheckBLE",
                appState,
                listOf("LSKey_UI_ConnectionWizard_ConnectBluetooth")
            )
            val retry = localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_Retry1", appState)
            "$header\n$retry"
        }
        else -> joinedMessages(appState, localize, setupStep)
    }

/**
 * Each key is formatted in order and prefixed with a newline. For WPS the fold goes "" → "\nA" →
 * "\nA\nB", and trim then drops the leading newline. Trim also strips whitespace at the ends of
 * the first and last captions.
 */
private fun joinedMessages(appState: AppState, localize: Localize, setupStep: SetupStep): String =
    stepLabels(setupStep)
        .map { key -> localize.formatCaption(key, appState) }
        .fold("") { acc, msg -> "$acc\n$msg" }
        .trim()

/**
 * Only the WPS and cable steps have key lists here; every other step throws AssertionError.
 */
private fun stepLabels(setupStep: SetupStep): List<String> =
    when (setupStep) {
        SetupStep.STEP_7_1_WIFI_WPS -> listOf(
            "LSKey_Msg_WizardEndCheckWifi_WPS",
            "LSKey_Msg_WizardEndCheckWifi_Retry1"
        )
        SetupStep.STEP_7_1_CABLE -> listOf(
            "LSKey_Msg_WizardEndCheckCable",
            "LSKey_Msg_WizardEndCheckWifi_Retry1"
        )
        else -> throw AssertionError()
    }

private fun defaultSettingsPage(): IconButtonState =
    IconButtonState(ImageKey.IconArrowLeft, true, SPAction(ActionType.ConnectionWizardBack))

/**
 * The close button is enabled, and its event, built by appModeEvent, targets
 * AppMode.ConnectionMain.
 */
private fun closeButton(appState: AppState, localize: Localize): TextButtonState =
    TextButtonState(
        localize.formatCaption("LSKey_UI_Close", appState),
        true,
        appModeEvent(SPAction.decoder, AppMode.ConnectionMain)
    )

/**
 * warningScreen runs on every emission, so a setupStep that failureMessage rejects throws as soon
 * as the first state arrives. An empty materials list gives a single not-found tile instead of
 * network tiles.
 */
fun stateStream(store: AppStore, localize: Localize, setupStep: SetupStep) =
    store.stream
        .map { appState ->
            ConnectInstrumentState(
                heading = localize.formatCaption("LSKey_UI_Connection", appState),
                defaultSettings = defaultSettingsPage(),
                closeButton = closeButton(appState, localize),
                progressLabel = setupStep.getStepProgressLabel().buildText(appState, localize),
                steps = setupStep.getStepMessages().format(appState, localize),
                items = if (appState.connection.materials.size == 0)
                    noNetworkItems(appState, localize)
                else
                    networkItems(appState),
                warningScreen = warningScreen(appState, localize, setupStep)
            )
        }
        // only emit when the state's hash changes
        .distinctUntilChanged { it -> it.hashCode() }

/** The Wi-Fi 7-1 steps' name for the same stream. */
fun createWifiStepState(store: AppStore, localize: Localize, setupStep: SetupStep) = stateStream(store, localize, setupStep)

/**
 * A single enabled tile with the cannot-find caption, a disabled icon button and no tapAction
 * argument.
 */
private fun noNetworkItems(appState: AppState, localize: Localize): List<TextAndImageEntranceTileState> =
    listOf(
        TextAndImageEntranceTileState(
            title = localize.formatCaption("LSKey_Msg_CanNotFindList", appState),
            isIconButtonEnabled = false,
            isEnabled = true,
            isSelected = false
        )
    )

/**
 * Each tile's tap action carries the material's position as a Long. For example, the third
 * material sends ConnectionWizardConnect with value 2.
 */
private fun networkItems(appState: AppState): List<TextAndImageEntranceTileState> =
    appState.connection.materials.mapIndexed { index, material ->
        TextAndImageEntranceTileState(
            title = material.name,
            isIconButtonEnabled = false,
            isEnabled = true,
            isSelected = false,
            tapAction = SPAction(ActionType.ConnectionWizardConnect, ActionValue(ActionValue.Value.IntValueHolder(index.toLong())))
        )
    }

private fun warningScreen(appState: AppState, localize: Localize, setupStep: SetupStep): FramedTextButtonState {
    // The caption comes from the step's first button key, and first() throws if the step defines
    // no keys.
    val button = setupStep.getButtonKeys().first()
    // Tapping raises a message event built by SimpleMessage.createSingle from the warning caption,
    // the step's failure text and the OK caption.
    return FramedTextButtonState(
        localize.formatCaption(button, appState),
        true,
        messageEvent(
            SPAction.decoder,
            SimpleMessage.createSingle(
                localize.formatCaption("LSKey_UI_Warning", appState),
                failureMessage(appState, localize, setupStep),
                localize.formatCaption("LSKey_UI_OK", appState)
            )
        )
    )
}
