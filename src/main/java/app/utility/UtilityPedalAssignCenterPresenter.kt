/*
 * Exposes as its state the assign-list stream that AssignListFactory builds for the center
 * alignment. The stream is created once at construction, and every read of state returns that same
 * instance.
 */
package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.TextAlignment
import app.store.AppStore

class UtilityPedalAssignCenterPresenter(
    store: AppStore,
    localize: TextFormatter,
    part: TextAlignment
) : StateHolder {
    private val presenter: io.reactivex.Observable<*>

    init {
        // The given part is not used; this presenter always builds the center list.
        val midiList = AssignListFactory.createAssignStateStream(store, localize, TextAlignment.Center)
        presenter = midiList
    }

    override val state: io.reactivex.Observable<*> get() = presenter

    companion object {
        val TAG = "UtilityPedalAssignListCenterPresenter"
    }
}
