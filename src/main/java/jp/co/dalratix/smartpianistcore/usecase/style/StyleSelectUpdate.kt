/*
 * Callable update that sets the current style of the wrapped app state to the wrapped Style. A
 * null inside the wrapper clears the selection.
 */
package jp.co.dalratix.smartpianistcore.usecase.style

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

/**
 * スタイル変更クラス
 */
internal class StyleSelectUpdate(private val styleWrapper: NullableWrapper<Style>) : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(inOutWrapper: InOutWrapper<AppState>) {
        with(inOutWrapper.value) {
            // The wrapper is read each time the update runs.
            this.style.style = styleWrapper.value
        }
    }
}
