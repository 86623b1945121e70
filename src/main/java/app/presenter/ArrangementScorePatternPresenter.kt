/*
 * Builds the arrangement-type side list state from each store emission. It holds a localized
 * title, tiles from createChordView, and a Done button whose press event carries AppMode.SongMain.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.eventOf
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import io.reactivex.Observable

class ArrangementScorePatternPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    /**
     * Emissions are compared by hashCode alone, so a state passes only when its hash differs from
     * the previous one. The positional false, true and false arguments fill the constructor's
     * unnamed slots in order.
     */
    override val state: Observable<DetailSideListState> = store.stream.map { state ->
        DetailSideListState(
            title = localize.formatCaption("LSKey_UI_ArrangeType", state),
            tiles = createChordView(state, localize),
            false,
            true,
            TextButtonState(
                title = localize.formatCaption("LSKey_UI_Done", state),
                isEnabled = true,
                pressAction = eventOf(SPAction.decoder, AppMode.SongMain)
            ),
            false
        )
    }
        .distinctUntilChanged { item ->
            item.hashCode()
        }

    companion object {
        private var TAG = "SongSettingArrangementScorePatternPresenter"

        val tag: String get() = TAG
    }
}
