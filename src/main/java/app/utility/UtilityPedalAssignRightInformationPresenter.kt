package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.TextAlignment
import app.store.AppStore

/**
 * Builds its state from createEqStateFlow, using the store and localize passed in.
 */
class UtilityPedalAssignRightInformationPresenter(
    store: AppStore,
    localize: TextFormatter,
    part: TextAlignment
) : StateHolder {
    companion object {
        var tag = "UtilityPedalAssignRightInformationPresenter"
    }

    // Always shows the right pedal, whatever part is passed in
    override val state = createEqStateFlow(store, localize, TextAlignment.Right)
}
