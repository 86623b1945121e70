/*
 * Maps each AppState from the store to the side-list state of the score settings. The list items
 * come from ScoreSettingItems, which receives the formatter and the SettingConditionProvider. A
 * Done button switches to SongMain mode. Unlike the song-select menu, every flag here is fixed and
 * does not depend on orientation. States whose hash code matches the previous one are dropped.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import io.reactivex.functions.Function
import app.backup.SettingConditionProvider
import app.autofire.StateHolder
import app.autofire.changeMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

class SongSettingScorePresenter(
    store: AppStore,
    localize: TextFormatter,
    conditionMaker: SettingConditionProvider
) : StateHolder {

    override val state: Observable<DetailSideListState> =
        store.stream
            .map(ScoreStateMapper(localize, conditionMaker))
            .distinctUntilChanged(ScoreHashMapper)

    companion object {

        var presenterName: String = "SongSettingScorePresenter"
    }

    class ScoreStateMapper(
        private val localize: TextFormatter,
        private val conditionMaker: SettingConditionProvider
    ) : Function<AppState, DetailSideListState> {

        override fun apply(appState: AppState): DetailSideListState {
            val titleLabel = localize.formatCaption("LSKey_UI_Score", appState)
            // The button flag is always true here, whereas the song-select menu sets it from
            // orientation.
            val doneData = TextButtonState(
                localize.formatCaption("LSKey_UI_Done", appState),
                true,
                changeMode(SPAction.decoder, AppMode.SongMain)
            )
            // The items are rebuilt on every store emission; the hash check below decides whether
            // the result is sent on.
            val items = ScoreSettingItems.createAllItems(appState, localize, conditionMaker)
            // Both flags after the items are always true, and the last flag is always false.
            return DetailSideListState(titleLabel, items, true, true, doneData, false)
        }
    }

    object ScoreHashMapper : Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }
    }
}
