package app.utility

import app.autofire.StateHolder

class UtilityPedalAssignLeftPresenter (
    store: app.store.AppStore,
    localize: app.dialog.TextFormatter,
    part: app.state.TextAlignment
) : StateHolder {
    companion object {
        val name = "UtilityPedalAssignListLeftPresenter"
    }

    /**
     * Created once at construction and returned unchanged by every getState call.
     */
    private val presenter: io.reactivex.Observable<*>

    init {
        // The given part is not used; this presenter always builds the left list.
        val leftList = AssignListFactory.createAssignStateStream(store, localize, app.state.TextAlignment.Left)
        presenter = leftList
    }

    override val state: io.reactivex.Observable<*> get() = presenter
}
