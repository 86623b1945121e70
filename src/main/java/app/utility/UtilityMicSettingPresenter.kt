/*
 * Produces the microphone settings list from each store state, with a localized mic-setting title
 * over the items from OptionItems, wrapped in a DetailSideListState. Each store emission is mapped
 * again. The result is emitted only when its hashCode differs from the last one passed on.
 */
package app.utility

import app.autofire.StateHolder

class UtilityMicSettingPresenter(store : app.store.AppStore, localize : app.dialog.TextFormatter) : StateHolder {

    override val state = store.stream.map(
        UtilityMicSettingPresenter.Companion2(
            localize
        )
    ).distinctUntilChanged(UtilityMicSettingPresenter.MicSettingHashMapper)


    companion object {

        // Anyone can read it, but only code within the companion can reassign it.
        var presenterName = "UtilityMicSettingPresenter"
            private set

    }


    private class Companion2(localize : app.dialog.TextFormatter) : io.reactivex.functions.Function<app.state.AppState, app.action2.DetailSideListState> {

        private val localize : app.dialog.TextFormatter


        override fun apply(input : app.state.AppState) : app.action2.DetailSideListState {

            return mapState(input)
        }


        init {

            this.localize = localize
        }


        private fun mapState(appState : app.state.AppState) : app.action2.DetailSideListState {

            val title = localize.formatCaption("LSKey_UI_MicSetting", appState)

            val items = OptionItems.items(appState, localize)

            val state = app.action2.DetailSideListState(title, items, true)

            return state
        }

    }


    /**
     * A hash that matches the previous state's hash suppresses the emission downstream, even when
     * the two list states differ.
     */
    private object MicSettingHashMapper : io.reactivex.functions.Function<app.action2.DetailSideListState, Int> {

        override fun apply(input : app.action2.DetailSideListState) : Int {

            val code = input.hashCode()

            return code
        }

    }

}
