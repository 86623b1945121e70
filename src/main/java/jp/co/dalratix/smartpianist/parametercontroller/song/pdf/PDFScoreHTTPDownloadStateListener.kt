/*
 * Bridges a download progress callback to a Completable emitter. The done state completes it, the
 * error state fails it with ReceiveError, and other states are ignored.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.CompletableEmitter
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState

/**
 * ダウンロードの進捗中のイベントリスナー
 */
internal class PDFScoreHTTPDownloadStateListener(private val emitter: CompletableEmitter) : (Float, SendParamState, Any?) -> Unit {
    /**
     * Only the state is read; progress and extra do not affect the outcome.
     */
    override fun invoke(progress: Float, state: SendParamState, extra: Any?) {
        when(state) {
            SendParamState.done -> emitter.onComplete()
            SendParamState.error -> emitter.onError(PDFScoreError.ReceiveError)
            else -> {}
        }
    }
}
