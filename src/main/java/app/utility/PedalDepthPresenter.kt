package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import ze.k_2

class PedalDepthPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: k_2<DetailSideListState> = store.stream
        .x0 {
            // Caption and offset items come from one store snapshot, so the depth header and list
            // always agree.
            DetailSideListState(
                localize.formatCaption("LSKey_UI_Depth", it),
                createOffsetItems(it, localize),
                true
            )
        }
        .X { it.hashCode() }

    companion object {
        val tag = "UtilityPedalDepthPresenter"
    }
}
