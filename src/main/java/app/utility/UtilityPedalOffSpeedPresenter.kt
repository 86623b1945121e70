/*
 * Presents the off-speed list for the pedal selected by the current app mode. On each store
 * emission it resolves the side with SpeakerPositionItems.getSide and builds that side's tiles. It
 * wraps them under the LSKey_UI_OffSpeed title, and a state whose hash matches the previous one is
 * then suppressed.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityPedalOffSpeedPresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {

    // Emits only when the state's hash code changes
    override val state: Observable<DetailSideListState> =
        store
            .stream
            .map(PedalOffSpeedStateMapper(localize))
            .distinctUntilChanged(PedalOffSpeedHashMapper)

    class PedalOffSpeedStateMapper(
        private val localize: TextFormatter
    ): Function<AppState, DetailSideListState> {
        // The side is resolved again on every emission, so a change in the mode steps switches the
        // tiles to another side's offSpeed entry without building a new presenter.
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_OffSpeed", appState),
                tiles = SpeakerPositionItems.buildItems(
                    appState,
                    localize,
                    SpeakerPositionItems.getSide(appState)
                ),
                true
            )
        }
    }

    object PedalOffSpeedHashMapper: Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val presenterName: String = "UtilityPedalOffSpeedPresenter"
    }

}
