/*
 * Exposes the "User" brilliance/EQ side list as a stream: each store state becomes a
 * `DetailSideListState` with the localized "LSKey_UI_User" title and the tiles from
 * `EqMenuItems.getItems`.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class BrillianceUserPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: io.reactivex.Observable<DetailSideListState>

    companion object {
        var presenterName = "UtilityBrillianceUserPresenter"
            private set
    }

    init {
        // The no-argument `distinctUntilChanged` compares whole states by equality, unlike the
        // hash-keyed presenters, and drops consecutive equal states.
        state = store.stream.map(BrillianceUserStateMapper(localize)).distinctUntilChanged()
    }

    private object BrillianceUserHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int =
            t.hashCode()
    }

    /**
     * Rebuilds the title and every tile from the given state on each call and keeps nothing
     * between calls.
     */
    private class BrillianceUserStateMapper(val localize: TextFormatter) : io.reactivex.functions.Function<AppState, DetailSideListState> {

        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_User", appState),
                tiles = EqMenuItems.getItems(appState, localize)
            )
        }
    }
}
