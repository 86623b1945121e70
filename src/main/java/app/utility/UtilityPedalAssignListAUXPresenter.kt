package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.TextAlignment
import app.store.AppStore

/**
 * Exposes the assign list as io.reactivex.Observable<*>, so callers get no element type from this presenter.
 */
class UtilityPedalAssignListAUXPresenter(store: AppStore, localize: TextFormatter, part: TextAlignment) : StateHolder {
    companion object { var TAG = "UtilityPedalAssignListAUXPresenter" }
    override val state: io.reactivex.Observable<*>
    init {
        // this presenter always lists the AUX part, whatever part is passed in
        state = AssignListFactory.createAssignStateStream(
                store       = store,
                localize    = localize,
                part        = TextAlignment.Aux
        )
    }
}
