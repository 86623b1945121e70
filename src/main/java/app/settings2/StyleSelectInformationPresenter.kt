/*
 * Maps every store AppState into the information popup for the currently selected style and emits
 * only when the result's hash changes. The title, explanation and icon are all derived from
 * state.style.selectedStyle, so this presenter needs a selected style for as long as it is
 * subscribed.
 */
package app.settings2

import app.action2.InformationPopupDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.mapping.styleKey
import app.mapping.toStyle
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

// MyStateから画面構成ステートを生成してRxを使ってUIに流す
class StyleSelectInformationPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        val tag = "StyleSelectInformationPresenter"
    }

    override val state: Observable<InformationPopupDialogState> = store.stream
        .map(InformationStateMapper(localize)).distinctUntilChanged(
            InformationHashCodeMapper
        )


    /**
     * MyStateに変化があったときに画面構成ステートを組み立てる
     */
    private class InformationStateMapper(private val localize: TextFormatter) : Function<AppState, InformationPopupDialogState> {
        override fun apply(state: AppState): InformationPopupDialogState {
            // A missing selected style throws AssertionError inside map. RxJava delivers that as
            // onError, which ends this state stream.
            val selectedItem = state.style.selectedStyle?: throw AssertionError()
            // The popup never uses its background color, and only the orientation and the selected
            // style feed into it.
            val info = InformationPopupDialogState(
                // 画面が横向きかどうかを設定しています
                isLandscape = state.device.deviceInfo.orientation == SPOrientation.OrientationLandscape,
                useBackgroundColor = false,
                title = selectedItem.localizedTitle(state.utility.language.value as app.state.Language),
                explanation = localize.formatCaption(selectedItem.styleKey(), state),
                icon = selectedItem.toStyle()
            )
            return info
        }
    }

    /**
     * ここではViewControllerにいきなりオブジェクトを投げると
     * リファレンスが変化したときに内容が変化していなくてもイベントが発生してしまうので
     * ハッシュ値を取ることにより、変化があった時だけイベント伝搬させます
     */
    private object InformationHashCodeMapper : Function<InformationPopupDialogState, Int> {
        /**
         * Uses the popup state's hashCode as the change key, so an unchanged popup is not re-sent.
         */
        override fun apply(s: InformationPopupDialogState): Int {
            return s.hashCode()
        }
    }
}
