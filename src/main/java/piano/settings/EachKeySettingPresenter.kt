/*
 * Exposes the each-key setting screen as a state stream derived from the store.
 * EachKeySettingStateMapper maps every AppState from store.stream into one presenter state. That
 * state holds the header caption, a Done button that returns to PianoMain, and five tiles from
 * EachKeySettingBuilder. distinctUntilChanged then drops any state whose hashCode equals that of
 * the state before it.
 */
package piano.settings

import app.state.AppState
import app.dialog.TextFormatter
import app.model3.AppMode
import app.autofire.StateHolder
import app.autofire.buttonTapped
import app.store.AppStore
import app.action2.PianoEachKeySettingPresenterState
import app.action2.SPAction
import app.action2.TextButtonState

class EachKeySettingPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object {
        //@formatter:off
        var TAG                 = "PianoSettingEachKeySettingPresenter"
        //@formatter:on
    }

    /**
     * Comparing hash codes instead of whole states means an AppState change that leaves the screen
     * unchanged emits nothing.
     */
    override val state : io.reactivex.Observable<PianoEachKeySettingPresenterState> = store.stream
        .map(EachKeySettingStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    class EachKeySettingStateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, PianoEachKeySettingPresenterState> {
        override fun apply(it: AppState): PianoEachKeySettingPresenterState {
            // The mapper does its whole rebuild for every store emission, before the hash
            // comparison decides whether the result is passed on.
            return PianoEachKeySettingPresenterState(
                localize.formatCaption("LSKey_UI_EachKeySetting", it),
                TextButtonState(
                    localize.formatCaption("LSKey_UI_Done", it),
                    true,
                    SPAction.buttonTapped(AppMode.PianoMain)
                ),
                EachKeySettingBuilder.modePicker(it, localize),
                EachKeySettingBuilder.explanationPage(it, localize),
                EachKeySettingBuilder.comparePage(it, localize),
                EachKeySettingBuilder.tuningPage(it, localize),
                EachKeySettingBuilder.togglePage(it)
            )
        }
    }

    object StateHashMapper : io.reactivex.functions.Function<PianoEachKeySettingPresenterState, Int> {
        override fun apply(it: PianoEachKeySettingPresenterState) = it.hashCode()
    }
}
