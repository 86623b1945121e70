/*
 * Builds the Master EQ save/load screen's view state from each app state the store emits.
 * StateMapper turns a state into the header buttons, a save area and one row per selectable
 * preset, and StateHashMapper lets a state through only when its hash differs from the one before.
 * Edit mode, read from the master EQ state, decides what most buttons and rows do.
 */
package app.utility

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MasterEQSaveLoadListState
import app.action2.SPAction
import app.action2.SaveAreaState
import app.action2.TextButtonState
import app.action2.UtilityMasterEQSaveLoadState
import app.autofire.StateHolder
import app.autofire.appModeAction
import app.autofire.editPresetAction
import app.autofire.presetInfoAction
import app.autofire.presetTileAction
import app.autofire.saveCurrentAction
import app.autofire.selectPresetAction
import app.autofire.toggleEditModeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityMasterEqSaveLoadPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state: Observable<UtilityMasterEQSaveLoadState>

    init {
        // The mapping runs again on every store emission; the hash filter keeps unchanged screens
        // from being re-sent to the view.
        state = store.stream
            .map(StateMapper(localize))
            .distinctUntilChanged(StateHashMapper)
    }

    // Maps the app state to the view state of the Master EQ save/load screen.
    private class StateMapper(private val localize: TextFormatter) :
        Function<AppState, UtilityMasterEQSaveLoadState> {

        override fun apply(t: AppState): UtilityMasterEQSaveLoadState = mapToState(t)

        private fun mapToState(appState: AppState): UtilityMasterEQSaveLoadState {
            val title =
                localize.formatCaption("LSKey_UI_MasterEQ", appState)
            val isEditModeON = appState.utility.masterEq.isEditMode

            val decoredAction = SPAction

            // Delete is enabled once any check list entry is true, and it only opens the delete
            // confirmation mode, so nothing is removed here.
            val deleteButton =
                IconButtonState(
                    ImageKey.IconTrash,
                    appState.utility.masterEq.meqCheckList.values.contains(true),
                    decoredAction.appModeAction(AppMode.UtilityMasterEqDeleteConfirm)
                )

            val editButton = IconButtonState(
                ImageKey.IconEdit,
                true,
                decoredAction.toggleEditModeAction()
            )

            // Done has two roles: in edit mode it leaves edit mode, otherwise it returns to the
            // UtilityMasterEq mode.
            val completeButton = TextButtonState(
                localize.formatCaption("LSKey_UI_Done", appState),
                true,
                when {
                    isEditModeON -> decoredAction.toggleEditModeAction()
                    else -> decoredAction.appModeAction(AppMode.UtilityMasterEq)
                }
            )

            val saveTitleButton = SaveAreaState(
                localize.formatCaption(
                    "LSKey_UI_SaveCurrentEQ",
                    appState
                ),
                decoredAction.saveCurrentAction()
            )

            val presets = appState.utility.masterEq.selectableMEQs

            val stateList = presets.map { model ->
                val presetName = model.localizedName(appState.utility.language
                    .value as app.state.Language)
                // The order of these cases matters. A user preset in edit mode gets the edit
                // action and any preset outside edit mode gets select. A built-in preset in edit
                // mode falls through to null, so tapping its check box does nothing.
                val checkBoxAction = when {
                    isEditModeON && model.isPreset.not() -> decoredAction.editPresetAction(model.id)
                    isEditModeON.not() -> decoredAction.selectPresetAction(model.id)
                    else -> null
                }

                // Once the current EQ is edited, no row is marked selected, even the preset it
                // started from. With no selected preset, the ids never match, so no row is
                // selected either.
                val isSelected: Boolean = if (appState.utility.masterEq.isEdited) {
                    false
                } else {
                    val eqPreset = appState.utility.masterEq.selectedMEQ
                    eqPreset?.id == model.id
                }

                val showInformationIcon = model.isPreset
                val tileAction = decoredAction.presetTileAction(model.id)
                val showCheckBox = model.isPreset.not() && isEditModeON
                // In edit mode the check list must hold an entry for each user preset's id, or the
                // `!!` throws and the mapping fails. For built-in presets or outside edit mode,
                // the && stops before the lookup, so the result is false.
                val isChecked = model.isPreset.not() && isEditModeON &&
                    appState.utility.masterEq.meqCheckList[model.id]!!

                // For example, user preset "x" in edit mode gets presetInfoAction("x"), while a
                // built-in preset gets null here even though its information icon is shown.
                val informationAction =
                    if (model.isPreset.not() && isEditModeON) {
                        decoredAction.presetInfoAction(model.id)
                    } else {
                        null
                    }

                MasterEQSaveLoadListState(
                    presetName,
                    isSelected,
                    true,
                    isChecked,
                    checkBoxAction,
                    informationAction,
                    tileAction,
                    showCheckBox,
                    showInformationIcon
                )
            }

            return UtilityMasterEQSaveLoadState(
                editButton,
                deleteButton,
                title,
                completeButton,
                isEditModeON,
                saveTitleButton,
                stateList
            )
        }
    }

    /**
     * Compares states by hashCode alone, so a new state is dropped whenever its hash equals the
     * previous state's.
     */
    private object StateHashMapper : Function<UtilityMasterEQSaveLoadState, Int> {
        override fun apply(t: UtilityMasterEQSaveLoadState): Int = getHashCode(t)

        private fun getHashCode(state: UtilityMasterEQSaveLoadState): Int =
            state.hashCode()
    }

    companion object {
        var presenterName = "UtilityMasterEQSaveLoadPresenter"
            private set
    }
}
