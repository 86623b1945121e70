/*
 * Maps each AppState from the store to the screen state of the damper resonance on/off list, with
 * sections from DamperResonanceOnOffSections and a Done button leading back to PianoMain.
 * HashMapper keys the output so that a state is not emitted again while its hash stays the same.
 */
package piano.settings

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.changeAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class DamperResonanceOnOffPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * Each store emission is mapped first, and distinctUntilChanged then keeps a state only if its
     * hashCode differs from the one emitted just before it.
     */
    override val state = store.stream.map(StateMapper(localize))
            .distinctUntilChanged(HashMapper)
    companion object {
        @Suppress("UNUSED")
        var presenterName: String = "PianoSettingDamperResonanceOnOffPresenter"
            private set
    }

    class StateMapper(private val localize: TextFormatter) : Function<AppState, DetailSideListState> {
        /**
         * Captions are formatted from the current AppState on every emission rather than cached.
         * The caption border appears only when the screen orientation is landscape.
         */
        override fun apply(appState: AppState): DetailSideListState = DetailSideListState(
                caption = localize.formatCaption(
                        key = "LSKey_UI_DamperResonance",
                        appState = appState
                ),
                sections = DamperResonanceOnOffSections.buildSections(appState, localize),
                captionBorderVisible = appState.device.screen.orientation == SPOrientation.OrientationLandscape,
                needsSidePaddings = true,
                rightControl =  TextButtonState(
                        caption = localize.formatCaption(
                                key = "LSKey_UI_Done",
                                appState = appState
                        ),
                        enabled = true,
                        action = SPAction.changeAppMode(AppMode.PianoMain)
                ),
                false
        )
    }

    object HashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int = it.hashCode()
    }
}
