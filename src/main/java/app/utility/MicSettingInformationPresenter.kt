/*
 * Maps each store state to the information popup for the selected microphone and passes it through
 * distinctUntilChanged on the popup state's hashCode. The popup's title slot carries the mic's
 * name for the current language. Its explanation carries the localized text under the mic's
 * description key.
 */
package app.utility

import app.autofire.StateHolder

class MicSettingInformationPresenter(store : app.store.AppStore, localize : app.dialog.TextFormatter) : StateHolder {

    override val state = store.stream.map(
        MicSettingInformationPresenter.Companion2(
            localize
        )
    ).distinctUntilChanged(MicSettingInformationPresenter.MicSettingInformationHashMapper)


    companion object {

        var presenterName = "UtilityMicSettingInformationPresenter"
            private set

    }


    private class Companion2(localize : app.dialog.TextFormatter) : io.reactivex.functions.Function<app.state.AppState, app.action2.InformationPopupDialogState> {

        private val localize : app.dialog.TextFormatter


        override fun apply(input : app.state.AppState) : app.action2.InformationPopupDialogState {

            return mapState(input)
        }


        init {

            this.localize = localize
        }


        private fun mapState(appState : app.state.AppState) : app.action2.InformationPopupDialogState {

            // The close control is hidden only in landscape, and every other orientation shows it.
            val hideClose = appState.device.screen.orientation == app.model3.SPOrientation.OrientationLandscape

            // The cast throws ClassCastException if the language value is not a Language.
            val image = appState.utility.mic.getNameFor(appState.utility.language.value as app.state.Language)

            val title = localize.formatCaption(appState.utility.mic.descriptKey, appState)

            // Background colour is always off here, the mic name fills title and the localized
            // description fills explanation.
            val infoState = app.action2.InformationPopupDialogState(hideClose, useBackgroundColor = false, title = image, explanation = title)

            return infoState
        }

    }


    private object MicSettingInformationHashMapper : io.reactivex.functions.Function<app.action2.InformationPopupDialogState, Int> {

        override fun apply(input : app.action2.InformationPopupDialogState) : Int {

            val code = input.hashCode()

            return code
        }

    }

}
