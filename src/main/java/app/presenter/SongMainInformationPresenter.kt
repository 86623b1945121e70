/*
 * Publishes the state of the SongMain information popup. MainInformationStateMapper maps each
 * AppState from store.stream into an orientation flag, a localized title and a two-part
 * explanation, and repeats with the same hash are dropped.
 */
package app.presenter

import app.action2.InformationPopupDialogState
import app.state.AppState
import app.store.AppStore
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.autofire.StateHolder
import io.reactivex.Observable

class SongMainInformationPresenter(store:AppStore,
                                   localize: TextFormatter) : StateHolder {

    /**
     * The mapper is created once here and reused for every emission; a new state whose hashCode
     * equals the previous one is suppressed.
     */
    override val state = store.stream
        .map(MainInformationStateMapper(localize)::toState)
        .distinctUntilChanged(MainInformationHashMapper::toHashCode)

    // ################################################################################
    //  内部クラス
    // --------------------------------------------------------------------------------

    /**
     * アプリ全体の状態から SongMain の情報ポップアップの状態を生成する mapper.
     */
    class MainInformationStateMapper(
            private val localize: TextFormatter
    ) {
        fun toState(appState: AppState): InformationPopupDialogState {
            // isLandscape is true only for OrientationLandscape. The explanation joins two
            // localized strings with a newline, so "Help" and "Tap a key" become "Help\nTap a
            // key", and the newline stays even if either string is empty.
            return InformationPopupDialogState(
                    isLandscape = appState.device.screen.orientation == SPOrientation.OrientationLandscape,
                    title = localize.formatTitle("LSKey_UI_Song", appState),
                    explanation =
                    localize.formatTitle("LSKey_Msg_Song_Main_Help_Title", appState) +
                            "\n" +
                            localize.formatTitle("LSKey_Msg_Main_Help_Explanation", appState)
            )
        }
    }


    /**
     *  SongMain の情報ポップアップの状態からハッシュ値を生成するクラス.
     */
    object MainInformationHashMapper {
        /**
         * ハッシュ値を生成する。
         *
         * @param state 状態
         * @return ハッシュ値
         */
        fun toHashCode(state: InformationPopupDialogState): Int {
            return state.hashCode()
        }
    }


    // ################################################################################
    //  Companion
    // --------------------------------------------------------------------------------
    companion object {
        val TAG = "SongMainInformationPresenter"
    }
}
