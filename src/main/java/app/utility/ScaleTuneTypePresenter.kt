package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import ze.k_2

class ScaleTuneTypePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: k_2<DetailSideListState> = store.stream
        .x0 {
            // Caption and items come from the same store snapshot, so the title and list never
            // reflect different states.
            DetailSideListState(
                localize.formatCaption("LSKey_UI_Type", it),
                getItems(it, localize),
                true
            )
        }
        .X { it.hashCode() }

    companion object {
        val tag = "UtilityScaleTuneTypePresenter"
    }
}
