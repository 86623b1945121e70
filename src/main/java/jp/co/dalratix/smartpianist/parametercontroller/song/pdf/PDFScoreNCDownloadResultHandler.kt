/*
 * Turns a cloud lookup callback into a Single that succeeds only when there is no error and
 * exactly one value.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.SingleEmitter
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError

/**
 * ダウンロード終了時の結果のイベントリスナー
 */
internal class PDFScoreNCDownloadResultHandler(private val emitter: SingleEmitter<String>) : (AndroidNCError?, List<String>?) -> Unit {
    override fun invoke(error: AndroidNCError?, values: List<String>?) {
        if (error != null) {
            // Whatever the incoming error, it is replaced by notFound.
            emitter.onError(AndroidNCError.notFound)
            return
        }

        values ?: run {
            emitter.onError(AndroidNCError.notFound)
            return
        }

        // An empty list and a list of several values both fail; for example, two values fail
        // rather than yielding the first.
        if (values.size != 1) {
            emitter.onError(AndroidNCError.notFound)
            return
        }

        emitter.onSuccess(values[0])
    }
}
