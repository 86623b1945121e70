/*
 * Callable update that writes the flag fixed at construction into the style isPlaying of the
 * wrapped app state.
 */
package jp.co.dalratix.smartpianistcore.usecase.style

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * スタイル演奏状態変更クラス
 */
internal class StylePlayingUpdate(private val isPlaying: Boolean) : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(inOutWrapper: InOutWrapper<AppState>) {
        with(inOutWrapper.value) {
            this.style.isPlaying = isPlaying
        }
    }
}
