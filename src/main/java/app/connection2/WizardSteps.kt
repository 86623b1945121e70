/*
 * Builds the observable screen state for one wizard step. Each throttled AppState from the store
 * becomes a ConnectionWizardBasicState holding localized texts, the step's illustration, a close
 * button and one button per key of the step. A state whose hash equals the previous one is
 * dropped. Button actions come from stepActionTypes and are matched to captions by position.
 */
package app.connection2

import app.action2.ActionType
import app.action2.ConnectionWizardBasicState
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.mapping.getButtonKeys
import app.mapping.getStepIcons
import app.mapping.getStepMessages
import app.mapping.getStepProgressLabel
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import app.wifi2.SetupStep

private fun createStateStream(
        store: AppStore,
        localize: TextFormatter,
        step: SetupStep
): io.reactivex.Observable<ConnectionWizardBasicState> {
    // The whole state is recomputed on every throttled store emission. StepHashMapper then makes
    // subscribers see a new value only when its hash differs from the last one.
    return store.throttledStates().map { appState ->
        ConnectionWizardBasicState(
                title = localize.formatCaption("LSKey_UI_Connection", appState),
                closeButton = createCloseMaterial(appState, localize),
                subTitle = step.getStepProgressLabel().buildText(appState, localize),
                explanation = step.getStepMessages().format(appState, localize),
                illustrated = step.getStepIcons()?.illustratedImageKey(appState),
                selectionButtons = buildSteps(appState, localize, step)
        )
    }.distinctUntilChanged(StepHashMapper)
}

fun createState(store: AppStore, localize: TextFormatter, step: SetupStep): io.reactivex.Observable<ConnectionWizardBasicState> {
    return createStateStream(store, localize, step)
}

// BLE steps offer the BLE MIDI action in place of the first choice
private fun stepActionTypes(step: SetupStep): List<ActionType> {
    // For STEP_6_4_BUILT_IN_BLE the list has two entries, so its first button sends OpenBleMidi
    // and its second sends ConnectionWizardChoice2. Every other step gets the three choice
    // actions.
    return when (step) {
        SetupStep.STEP_6_4_BUILT_IN_BLE, SetupStep.STEP_6_4_UD_BT01 -> {
            listOf(ActionType.OpenBleMidi, ActionType.ConnectionWizardChoice2)
        }
        else -> {
            listOf(
                    ActionType.ConnectionWizardChoice1,
                    ActionType.ConnectionWizardChoice2,
                    ActionType.ConnectionWizardChoice3,
            )
        }
    }
}

private fun buildSteps(
        appState: AppState,
        localize: TextFormatter,
        step: SetupStep,
): List<FramedTextButtonState> {
    // Captions and actions are paired by index. A step with more button keys than action types
    // fails at actionTypes[index], for example a third key on a BLE step, while fewer keys simply
    // leave the later actions unused.
    val actionTypes = stepActionTypes(step)
    return step.getButtonKeys()
            .map { localize.formatCaption(it, appState) }
            .mapIndexed { index, caption ->
                FramedTextButtonState(
                        title = caption,
                        pressAction = SPAction(actionTypes[index]),
                        isEnabled = true
                )
            }
}

/**
 * Pressing close emits a mode event to AppMode.ConnectionMain whatever the current step is.
 */
private fun createCloseMaterial(appState: AppState, localize: TextFormatter): TextButtonState {
    val caption = localize.formatCaption("LSKey_UI_Close", appState)
    return TextButtonState(
            title = caption,
            pressAction = SPAction.modeEvent(AppMode.ConnectionMain),
            isEnabled = true
    )
}
