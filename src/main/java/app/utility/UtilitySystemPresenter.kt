/*
 * Presents the system settings list, rebuilt from each store emission. SystemStateMapper holds the
 * formatter and the AppVersion given to the presenter and passes both to buildItems along with the
 * state, under the LSKey_UI_System title. SystemHashMapper's key drops any state whose hash
 * matches the previous one.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.crypto2.AppVersion
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilitySystemPresenter(
    store: AppStore,
    localize: TextFormatter,
    appVersion: AppVersion
): StateHolder {

    // Emits only when the state's hash code changes
    override val state: Observable<DetailSideListState> =
        store
            .stream
            .map(SystemStateMapper(localize, appVersion))
            .distinctUntilChanged(SystemHashMapper)

    class SystemStateMapper(
        private val localize: TextFormatter,
        private val appVersion: AppVersion
    ): Function<AppState, DetailSideListState> {
        // appVersion is fixed when the presenter is built, so only a change in the app state can
        // change the tiles.
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_System", appState),
                tiles = buildItems(
                    appState,
                    localize,
                    appVersion
                ),
                true,
                false,
            )
        }
    }

    object SystemHashMapper: Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val presenterName: String = "UtilitySystemPresenter"
    }

}
