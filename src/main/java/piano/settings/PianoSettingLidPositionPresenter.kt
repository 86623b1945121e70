/*
 * Feeds the lid-position settings screen. Each AppState from the store becomes a
 * DetailSideListState whose items come from LidPositionPanels.buildPanels. States whose hashCode
 * matches the previous one are dropped. The Done button at the bottom navigates back to
 * AppMode.PianoMain, like the other piano setting screens.
 */
package piano.settings

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.navigateAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class PianoSettingLidPositionPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    // Maps each app state to the list state and skips states with an unchanged hash.
    override val state: Observable<DetailSideListState> = store.stream
        .map(LidPositionStateMapper(localize))
        .distinctUntilChanged(LidPositionHashMapper)

    class LidPositionStateMapper(private val localize: TextFormatter) :
        Function<AppState, DetailSideListState> {
        override fun apply(state: AppState): DetailSideListState {
            return mapToViewModel(state)
        }

        private fun mapToViewModel(state: AppState): DetailSideListState {
            // The headline and Done caption are localized again for each state, and the panels are
            // rebuilt from the same state and formatter. Only the landscape flag follows the
            // orientation; bottomRadius, animated and the content inset flag are fixed.
            return DetailSideListState(
                headline = localize.formatCaption("LSKey_UI_LidPosition", state),
                items = LidPositionPanels.buildPanels(state, localize),
                landscape = state.device.screen.orientation == SPOrientation.OrientationLandscape,
                bottomRadius = true,
                bottomButton = TextButtonState(
                    caption = localize.formatCaption("LSKey_UI_Done", state),
                    enabled = true,
                    action = SPAction.navigateAction(AppMode.PianoMain)
                ),
                animated = false,
                shouldAdjustContentInset = true
            )
        }

    }

    /**
     * Reducing the state to its hashCode is what lets distinctUntilChanged skip repeats.
     */
    object LidPositionHashMapper : Function<DetailSideListState, Int> {

        override fun apply(state: DetailSideListState): Int {
            return state.hashCode()
        }

    }

    companion object PianoSettingLidPositionCompanion {
        /**
         * A mutable name string that neither the stream nor the mappers read.
         */
        var presenterName = "PianoSettingLidPositionPresenter"
    }
}
