/*
 * Maps every store AppState into the style search view state and emits it only when its hash
 * changes. The search text in state.style.searchText drives the result list's visibility, the view
 * key and the Done action. The list rows come from TrackItemMapper.
 */
package app.settings2

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SearchViewState
import app.action2.TextButtonState
import app.action2.TextFieldState
import app.autofire.StateHolder
import app.autofire.appModeAction
import app.autofire.searchFieldAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

// MyStateから画面構成ステートを生成してRxを使ってUIに流す
class StyleSelectSearchPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        val tag = "StyleSelectSearchPresenter"
    }

    override val state: Observable<SearchViewState> = store.stream
        .map(SearchStateMapper(localize)).distinctUntilChanged(
            SearchHashCodeMapper
        )


    /**
     * MyStateに変化があったときに画面構成ステートを組み立てる
     */
    private class SearchStateMapper(private val localize: TextFormatter) : Function<AppState, SearchViewState> {
        // Closing returns to StyleSelectDetail. The result list is shown only for non-empty search
        // text, its null rows are dropped, and its selected index is fixed at 0. Done passes
        // whether the text is empty to searchFieldAction.
        override fun apply(state: AppState): SearchViewState {
            return SearchViewState(
                closeAction = SPAction.Companion.appModeAction(AppMode.StyleSelectDetail),
                textFieldState = TextFieldState(
                    // キャプションを設定しています
                    hintText = localize.formatCaption("LSKey_UI_Search", state),
                    actionType = ActionType.ActionTypeStyleSelectSearchInputText,
                ),
                // propose listを表示するセクションを表示するかどうかを設定しています
                listViewIsVisible = state.style.searchText != "",
                listTiles = TrackItemMapper.createItems(state).filterNotNull(),
                // リスト内の選択インデックスを設定しています
                selectedListIndex = 0,
                doneButton = TextButtonState(
                    // キャプションを設定しています
                    title = localize.formatCaption("LSKey_UI_Done", state),
                    isEnabled = true,
                    pressAction = SPAction.Companion.searchFieldAction(state.style.searchText == "")
                ),
                key = state.style.searchText
            )
        }
    }

    /**
     * ここではViewControllerにいきなりオブジェクトを投げると
     * リファレンスが変化したときに内容が変化していなくてもイベントが発生してしまうので
     * ハッシュ値を取ることにより、変化があった時だけイベント伝搬させます
     */
    private object SearchHashCodeMapper : Function<SearchViewState, Int> {
        /**
         * The search state's hashCode serves as the change key, so unchanged search views are not
         * re-emitted.
         */
        override fun apply(s: SearchViewState): Int {
            return s.hashCode()
        }
    }
}
