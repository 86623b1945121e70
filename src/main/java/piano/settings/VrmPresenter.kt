/*
 * Exposes the VRM settings screen as a stream of DetailSideListState built from each AppState on
 * store.stream, with tiles from VrmSections. distinctUntilChanged drops consecutive results with
 * equal hashCode, so subscribers see a new state only when that hash changes.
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
import app.settings7.LiteMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class VrmPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    override val state = store.stream
        .map(VrmStateMapper(localize))
        .distinctUntilChanged(VrmStateHashMapper)

    private class VrmStateMapper(
        private val localize: TextFormatter
    ) : Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState): DetailSideListState {
            // The title key depends on spec.liteMode: LiteMode.Lite picks LSKey_UI_VrmLite, and
            // every other mode picks LSKey_UI_Vrm.
            val title = if (appState.spec.liteMode == LiteMode.Lite) {
                localize.formatCaption("LSKey_UI_VrmLite", appState)
            } else {
                localize.formatCaption("LSKey_UI_Vrm", appState)
            }
            // In landscape useMasterBackgroundColor is true. The Done button dispatches
            // setAppMode(PianoMain) to leave the screen.
            return DetailSideListState(
                title = title,
                tiles = VrmSections.buildSections(appState, localize),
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
        private var TAG = "PianoSettingVRMPresenter"

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Two distinct states that collide on hashCode are also suppressed, because only the hash is
     * compared.
     */
    private object VrmStateHashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }
    }
}
