/*
 * Turns the store's stream of app states into the content of the piano main screen's help popup: a
 * caption, a two-line message and a landscape flag. Each AppState passes through the state mapper.
 * The hash mapper then drops any result whose hashCode equals the one before, so subscribers only
 * receive changed popup states.
 */
package piano.settings

import app.action2.InformationPopupDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class PianoMainInformationPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    // Maps each app state to the popup state and skips states with an unchanged hash.
    override val state: Observable<InformationPopupDialogState> = store.stream
        .map(PianoMainInformationStateMapper(localize))
        .distinctUntilChanged(PianoMainInformationHashMapper)

    class PianoMainInformationStateMapper(private val localize: TextFormatter) :
        Function<AppState, InformationPopupDialogState> {
        override fun apply(state: AppState): InformationPopupDialogState {
            return mapToInfo(state)
        }

        private fun mapToInfo(state: AppState): InformationPopupDialogState {
            val landscape = state.device.screen.orientation == SPOrientation.OrientationLandscape
            val caption = localize.formatCaption("LSKey_UI_Piano", state)
            // The help title and the general explanation are joined with a newline, so the popup
            // body always has exactly these two parts.
            val info =
                localize.formatCaption(
                    "LSKey_Msg_Piano_Main_Help_Title",
                    state
                ) + "\n" + localize.formatCaption("LSKey_Msg_Main_Help_Explanation", state)
            // The null and false arguments are fixed. Only the landscape flag, the caption and the
            // message vary with the state, so only an orientation or text change produces a new
            // popup state.
            return InformationPopupDialogState(landscape, null, false, caption, info, null)
        }

    }

    object PianoMainInformationHashMapper : Function<InformationPopupDialogState, Int> {
        override fun apply(state: InformationPopupDialogState): Int {
            return state.hashCode()
        }

    }

    companion object PianoMainInformationCompanion {
        /**
         * A mutable name string that neither the stream nor the mappers read.
         */
        var presenterName = "PianoMainInformationPresenter"
    }
}
