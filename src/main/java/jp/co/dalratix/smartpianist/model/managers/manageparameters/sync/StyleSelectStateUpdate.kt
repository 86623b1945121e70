/*
 * Works as an app-state update function: when invoked, it copies the style in styleWrapper into
 * the state's style value and returns the same state object, changed in place.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

data class StyleSelectStateUpdate(val styleWrapper: NullableWrapper<Style>) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState {
        // 音源からのスタイルとアプリのスタイルを同期する
        state.style.value = styleWrapper.value
        return state
    }
}
