/*
 * Produces the language list screen from each store state, with a localized language title over
 * the items built by PresetItems, wrapped in a DetailSideListState. The mapping runs on every
 * store emission. distinctUntilChanged on the result's hashCode passes on only states whose hash
 * differs from the previous one.
 */
package app.utility

import app.autofire.StateHolder

class SystemLanguagePresenter(store : app.store.AppStore, localize : app.dialog.TextFormatter) : StateHolder {

    override val state = store.stream.map(
        SystemLanguagePresenter.Companion2(
            localize
        )
    ).distinctUntilChanged(SystemLanguagePresenter.SystemLanguageHashMapper)


    companion object {

        // Anyone can read it, but only code inside the companion can set it.
        var presenterName = "UtilitySystemLanguagePresenter"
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

            val title = localize.formatCaption("LSKey_UI_Language", appState)

            val items = PresetItems.items(appState, localize)

            val state = app.action2.DetailSideListState(title, items, true)

            return state
        }

    }


    /**
     * Equal hashes in a row count as no change, even if the lists differ.
     */
    private object SystemLanguageHashMapper : io.reactivex.functions.Function<app.action2.DetailSideListState, Int> {

        override fun apply(input : app.action2.DetailSideListState) : Int {

            val code = input.hashCode()

            return code
        }

    }

}
