/*
 * Exposes the state stream that createEqStateFlow builds from the store and localizer, with
 * TextAlignment.Aux passed in.
 */
package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.TextAlignment
import app.store.AppStore

class PedalAssignAuxInfoPresenter(store: AppStore, localize: TextFormatter, part: TextAlignment): StateHolder {

    companion object {
        var presenterName = "UtilityPedalAssignAuxInformationPresenter"
            private set
    }

    override val state = createEqStateFlow(store, localize, TextAlignment.Aux)

}
