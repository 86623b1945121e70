/*
 * Feeds the touch curve settings screen. Each AppState from the store becomes a
 * DetailSideListState with the localized TouchCurve caption, sections from
 * PianoSettingTouchSections, and a Done button that switches the app mode to PianoMain.
 */
package piano.settings

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.changeAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class TouchCurvePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * A new state reaches subscribers only when its hashCode, as computed by HashMapper, differs
     * from the last emitted one.
     */
    override val state = store.stream.map(StateMapper(localize))
            .distinctUntilChanged(HashMapper)
    companion object {
        @Suppress("UNUSED")
        var presenterName: String = "PianoSettingTouchCurvePresenter"
            private set
    }

    class StateMapper(private val localize: TextFormatter) : Function<AppState, DetailSideListState>{
        override fun apply(appState: AppState): DetailSideListState {
            // Unlike the damper screens, this caption border is shown in every orientation rather
            // than only in landscape.
            return DetailSideListState(
                    caption =  localize.formatCaption("LSKey_UI_TouchCurve", appState),
                    sections = PianoSettingTouchSections.getSections(appState, localize),
                    captionBorderVisible = true,
                    needsSidePaddings = true,
                    rightControl = TextButtonState(
                            caption = localize.formatCaption("LSKey_UI_Done", appState),
                            enabled = true,
                            action = SPAction.changeAppMode(AppMode.PianoMain)
                    ),
                    false,
                    adjustsChildrenOnKeyboardOpenAndClose = true
            )
        }
    }

    object HashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int = it.hashCode()
    }
}
