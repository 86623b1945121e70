/*
 * Maps every store AppState into the side-menu state of the style selection screen and emits only
 * on a hash change. The tiles come from StyleListMapper, and the title and the Done caption are
 * localized through the given TextFormatter. The app-bar search and Done buttons are tied to
 * portrait orientation.
 */
package app.settings2

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MasterSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.appModeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

// MyStateから画面構成ステートを生成してRxを使ってUIに流す
class StyleSelectMenuPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        val tag = "StyleSelectMenuPresenter"
    }

    override val state: Observable<MasterSideListState> = store.stream
        .map(MenuStateMapper(localize)).distinctUntilChanged(
            MenuHashCodeMapper
        )


    /**
     * MyStateに変化があったときに画面構成ステートを組み立てる
     */
    private class MenuStateMapper(private val localize: TextFormatter) : Function<AppState, MasterSideListState> {
        override fun apply(state: AppState): MasterSideListState {
                // Only exact portrait counts. Landscape or any other orientation both hides and
                // disables the two app-bar buttons.
                val isPortrait = state.device.deviceInfo.orientation == SPOrientation.OrientationPortrait
                // Done here always goes to StyleMain, unlike the detail screen, which can go to
                // SongMain.
                return MasterSideListState(
                    // キャプションを設定しています
                    title = localize.formatCaption("LSKey_UI_StyleSelect_Title", state),

                    tiles = StyleListMapper.getItems(state, localize),
                    showAppBarRightButton = isPortrait,
                    appBarRightButton = IconButtonState(
                        icon = ImageKey.IconSearch,
                        enabled = isPortrait,
                        pressAction = SPAction.Companion.appModeAction(AppMode.StyleSelectSearch)
                    ),
                    showAppBarRightTextButton = isPortrait,
                    appBarRightTextButton = TextButtonState(
                        // キャプションを設定しています
                        title = localize.formatCaption("LSKey_UI_Done", state),
                        isEnabled = isPortrait,
                        pressAction = SPAction.Companion.appModeAction(AppMode.StyleMain)
                    ),

                )
        }
    }

    /**
     * ここではViewControllerにいきなりオブジェクトを投げると
     * リファレンスが変化したときに内容が変化していなくてもイベントが発生してしまうので
     * ハッシュ値を取ることにより、変化があった時だけイベント伝搬させます
     */
    private object MenuHashCodeMapper : Function<MasterSideListState, Int> {
        /**
         * The menu state's hashCode is the key distinctUntilChanged compares, suppressing
         * identical rebuilds.
         */
        override fun apply(s: MasterSideListState): Int {
            return s.hashCode()
        }
    }
}
