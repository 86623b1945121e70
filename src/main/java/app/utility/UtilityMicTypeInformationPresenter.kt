/*
 * Turns each AppState from the store stream into the state for an information popup about the
 * vocalHarmony setting. The popup state holds an orientation flag, an action leading to the
 * UtilityMicType mode, the setting's display name in the current language, a localized label and
 * an option, both derived from the icon ID. Repeated emissions are dropped when consecutive states
 * have the same hash code.
 */
package app.utility

import app.action2.InformationPopupDialogState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.appModeEvent
import app.dialog.TextFormatter
import app.mapping.iconToLabelKey
import app.mapping.iconToOption
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore

class UtilityMicTypeInformationPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    companion object {
        var TAG = "UtilityMicTypeInformationPresenter"
    }

    override val state: io.reactivex.Observable<InformationPopupDialogState>

    init {
        // distinctUntilChanged compares hash codes only, so a new state whose hash equals the
        // previous one is not emitted even if its contents differ.
        state = store.stream.map(StateMapper(localize)).distinctUntilChanged(HashCodeMapper)
    }

    private class StateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, InformationPopupDialogState> {
        override fun apply(t: AppState): InformationPopupDialogState {
            return mapState(t)
        }

        private fun mapState(appState: AppState): InformationPopupDialogState {
            // Here caption is the vocalHarmony object, not text. The display name, label key and
            // option are all read from it and its iconID.
            val caption = appState.utility.vocalHarmony
            return InformationPopupDialogState(
                appState.device.display.orientation == SPOrientation.OrientationLandscape,
                appModeEvent(SPAction.decoder, AppMode.UtilityMicType),
                false,
                caption.getDisplayName(
                        appState.utility.language.value as app.state.Language),
                localize.formatCaption(caption.iconToLabelKey(caption.iconID), appState),
                caption.iconToOption(caption.iconID)
            )
        }
    }

    /**
     * Key used to compare consecutive states.
     */
    private object HashCodeMapper : io.reactivex.functions.Function<InformationPopupDialogState, Int> {
        override fun apply(t: InformationPopupDialogState): Int = t.hashCode()
    }
}
