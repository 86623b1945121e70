/*
 * Streams the mic-type information popup state. For each store state, `MicInformationStateMapper`
 * works out whether the screen is in landscape, takes the vocal-harmony icon options in the
 * current language, finds the selected option and its localized label from the current icon ID,
 * and adds an action that opens the mic-type screen. Consecutive popup states with equal hash
 * codes are dropped.
 */
package app.utility

import app.action2.InformationPopupDialogState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.openScreen
import app.dialog.TextFormatter
import app.mapping.iconToLabelKey
import app.mapping.iconToOption
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.state.Language
import app.store.AppStore

class MicInformationPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: io.reactivex.Observable<InformationPopupDialogState>

    companion object {
        var presenterName = "UtilityMicInformationPresenter"
            private set
    }

    init {
        // Distinctness is decided by hash code alone, so a state whose hash matches the previous
        // one is not emitted.
        state = store.stream.map(MicInformationStateMapper(localize)).distinctUntilChanged(MicInformationHashMapper)
    }

    private object MicInformationHashMapper : io.reactivex.functions.Function<InformationPopupDialogState, Int> {
        override fun apply(t: InformationPopupDialogState): Int {
            return t.hashCode()
        }
    }

    private class MicInformationStateMapper(val localize: TextFormatter) : io.reactivex.functions.Function<AppState, InformationPopupDialogState> {
        override fun apply(appState: AppState): InformationPopupDialogState {
            // Any orientation other than `OrientationLandscape` counts as portrait here.
            val isLandscape = appState.device.screen.orientation == SPOrientation.OrientationLandscape

            // The language setting's value is cast to `Language`, so a value of another type makes
            // the cast throw.
            val iconOptions = appState.utility.vocalHarmony.getDisplayName(appState.utility.language.value as Language)
            // The same icon ID feeds both the selected index and the label key on the next line,
            // so the label always describes the selected option.
            val selectedIndex = appState.utility.vocalHarmony.iconToOption(appState.utility.vocalHarmony.iconID)
            val labelKey = localize.formatCaption(appState.utility.vocalHarmony.iconToLabelKey(appState.utility.vocalHarmony.iconID), appState)

            // The info action is the same on every emission: it opens the `UtilityMicType` screen.
            val onInfo = openScreen(SPAction.decoder, AppMode.UtilityMicType)

            // The arguments are positional, so their order must match the constructor's
            // parameters, and the third is always false.
            return InformationPopupDialogState(
                isLandscape,
                onInfo,
                false,
                iconOptions,
                labelKey,
                selectedIndex
            )
        }
    }
}
