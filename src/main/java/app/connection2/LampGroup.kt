package app.connection2

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.FramedTextButtonState
import app.action2.MainAppBarState
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.action2.TextAndImageEntranceTileState
import app.autofire.navigateTo
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState

/**
 * The tiles of the connection main screen (ConnectionMainPresenter): the app bar, the section
 * headers, the connected instrument, the scanned instruments and the wizard button.
 */
object LampGroup {
    fun mainAppbar(appState: AppState, localize: TextFormatter): MainAppBarState =
        MainAppBarState(title = localize.formatCaption("LSKey_UI_Connection", appState), showHamburgerMenu = true)

    fun labelFor(appState: AppState, localize: TextFormatter, key: String): SectionHeaderTileState =
        SectionHeaderTileState(localize.formatCaption(key, appState))

    /** The connected instrument's name; tapping it opens the connection detail while connected. */
    fun connectedInstName(appState: AppState, localize: TextFormatter): TextAndImageEntranceTileState {
        val connected = appState.connection.currentMIDIInOut
        return TextAndImageEntranceTileState(
            title = connected?.name ?: "",
            isEnabled = connected != null,
            tapAction = if (connected != null) SPAction.navigateTo(AppMode.ConnectionDetail) else null
        )
    }

    /** The one tile shown when the scan found nothing, as the wizard's list shows it. */
    fun emptyMaterials(appState: AppState, localize: TextFormatter): List<TextAndImageEntranceTileState> =
        listOf(TextAndImageEntranceTileState(title = localize.formatCaption("LSKey_Msg_CanNotFindList", appState), isEnabled = true))

    /** One tile a scanned instrument; a tap sends its index, which SelectSsidMaterialEpic connects. */
    fun materials(appState: AppState): List<TextAndImageEntranceTileState> =
        appState.connection.materials.mapIndexed { index, material ->
            TextAndImageEntranceTileState(
                title = material.name,
                isSelected = material == appState.connection.currentMIDIInOut,
                isEnabled = true,
                tapAction = SPAction(ActionType.Connection, ActionValue(ActionValue.Value.IntValueHolder(index.toLong())))
            )
        }

    fun startWizardButton(appState: AppState, localize: TextFormatter): FramedTextButtonState =
        FramedTextButtonState(localize.formatCaption("LSKey_UI_ConnectionWizard", appState), true, SPAction(ActionType.ConnectionWizardStart))
}
