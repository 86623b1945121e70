/*
 * Turns every AppState pushed by the store into the state of the style detail screen and passes it
 * downstream only when its hash differs from the previous one. DetailStateMapper gathers the
 * title, the sub-category cover flow, the style list and the button actions, mostly via
 * StyleSelectStateMapper. HashCodeMapper supplies the comparison key used by distinctUntilChanged.
 */
package app.settings2

import app.action2.CoverFlowAndListState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.SelectDetailPresenterState
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.appModeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

// MyStateから画面構成ステートを生成してRxを使ってUIに流す
class StyleSelectDetailPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        val tag = "StyleSelectDetailPresenter"
    }

    /**
     * Consecutive states with equal hash codes are dropped, so rebuilding an identical state on an
     * unrelated store change does not re-notify the view.
     */
    override val state: Observable<SelectDetailPresenterState> = store.stream
        .map(DetailStateMapper(localize)).distinctUntilChanged(
            HashCodeMapper
        )


    /**
     * MyStateに変化があったときに画面構成ステートを組み立てる
     */
    private class DetailStateMapper(private val localize: TextFormatter) : Function<AppState, SelectDetailPresenterState> {
        // The cover flow key falls back to an empty string when no sub-category is selected; only
        // the flags below depend on orientation and route.
        override fun apply(state: AppState): SelectDetailPresenterState {
            // セレクションカテゴリのText
            val selectionText = StyleSelectStateMapper.getSelectionLabel(state, localize)

            // Gradation is enabled whenever the route contains SongSettingMenu or the device is
            // not in landscape. Only landscape outside that segment turns it off.
            val safeStepInCurrentAppMode = state.appMode.route
                                                .hasStepInSegment(AppMode.SongSettingMenu) ||
                        state.device.deviceInfo.orientation != SPOrientation.OrientationLandscape

            // The cover flow is shown only with two or more sub-categories. With zero or one, an
            // empty list is passed, and getStyleItems (which requires a selected style) is not
            // called.
            val styleList =
                if (state.style.subCategories.size > 1) {
                    StyleSelectStateMapper.getStyleItems(state)
                } else {
                    emptyList()
                }

            // スタイルリストの情報を生成する
            val styleListState = CoverFlowAndListState(
                coverflowTiles = styleList,
                // カバーフローの表示位置の設定しています
                selectedCoverflowIndex = StyleSelectStateMapper.getIndex(state),
                listTiles = StyleSelectStateMapper.getTempoItems(state, localize),
                key = state.style.selectedSubCategory?.subCategoryId?:""
            )

            // 戻るボタンの状態を設定しています
            val returnButton = TextButtonState(
                // キャプションを設定しています
                title = localize.formatCaption("LSKey_UI_Done", state),
                isEnabled = true,
                pressAction = if(state.appMode.route.hasStepInSegment(AppMode.SongSettingArrangementStyle)){
                    // Done returns to SongMain when the route passes through
                    // SongSettingArrangementStyle, otherwise to StyleMain.
                    SPAction.Companion.appModeAction(AppMode.SongMain)
                } else {
                    SPAction.Companion.appModeAction(AppMode.StyleMain)
                }
            )

            // The search button is always enabled here regardless of orientation and opens
            // StyleSelectSearch.
            val searchButton = IconButtonState(
                icon = ImageKey.IconSearch,
                enabled = true,
                pressAction = SPAction.Companion.appModeAction(AppMode.StyleSelectSearch)
            )

            return SelectDetailPresenterState(
                title = selectionText,
                contents = styleListState,
                closeButton = returnButton,
                isLandscape = (state.device.deviceInfo.orientation == SPOrientation.OrientationLandscape),
                enableCoverflowItemGradation = safeStepInCurrentAppMode,
                searchButton = searchButton,
                useBackButton = false
            )
        }
    }

    /**
     * ここではViewControllerにいきなりオブジェクトを投げると
     * リファレンスが変化したときに内容が変化していなくてもイベントが発生してしまうので
     * ハッシュ値を取ることにより、変化があった時だけイベント伝搬させます
     */
    private object HashCodeMapper : Function<SelectDetailPresenterState, Int> {
        /**
         * The state's own hashCode is the key that distinctUntilChanged compares between
         * successive emissions.
         */
        override fun apply(s: SelectDetailPresenterState): Int {
            return s.hashCode()
        }
    }
}
