/*
 * Turns a network-manager callback into a Boolean Single: it succeeds only when the result is a
 * one-element list, whose value is emitted.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.SingleEmitter
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError

class DownloadMetaFileReadyCallback(
    private val emitter: SingleEmitter<Boolean>,
    private val impl: DemoMetaDownloaderImpl
) : (AndroidNCError?, Any?) -> Unit {
    override fun invoke(error: AndroidNCError?, result: Any?) {
        // The reported error is replaced by notFound; a null or empty list, or one with two flags
        // such as [true, false], fails the same way.
        if (error != null) return emitter.onError(AndroidNCError.notFound)

        val ready = result as List<Boolean>?
        if (ready == null) return emitter.onError(AndroidNCError.notFound)
        if (ready.size != 1) return emitter.onError(AndroidNCError.notFound)

        emitter.onSuccess(ready.single())
    }
}
