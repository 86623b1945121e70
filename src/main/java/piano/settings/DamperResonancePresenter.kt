/*
 * Exposes the damper resonance settings screen as a stream of DetailSideListState built from the
 * app store. Each AppState emitted by store.stream is mapped to a complete screen state whose
 * tiles come from DamperResonanceSections. Consecutive results with equal hashCode are then
 * dropped, so subscribers are notified only when the hash changes.
 */
package piano.settings

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.setAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class DamperResonancePresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    override val state = store.stream
        .map(DamperResonanceStateMapper(localize))
        .distinctUntilChanged(DamperStateHashMapper)

    private class DamperResonanceStateMapper(
        private val localize: TextFormatter
    ) : Function<AppState, DetailSideListState> {
        // The title and the Done label are localized for every state. In landscape
        // useMasterBackgroundColor is true, and the Done button's action returns the app to
        // PianoMain.
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_DamperResonance", appState),
                tiles = DamperResonanceSections.buildSections(appState, localize),
                useMasterBackgroundColor = appState.device.display.orientation == SPOrientation.OrientationLandscape,
                scrollable = true,
                appBarRightTextButton = TextButtonState(
                    localize.formatCaption("LSKey_UI_Done", appState),
                    isEnabled = true,
                    pressAction = SPAction.setAppMode(AppMode.PianoMain)
                ),
                showAppBarRightTextButton = false,
                showAppBarRightIconButton = true
            )
        }
    }

    companion object {
        private var TAG = "PianoSettingDamperResonancePresenter"

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * This is the key for distinctUntilChanged, so two different states whose hashCodes collide
     * are also treated as unchanged.
     */
    private object DamperStateHashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }
    }

}
