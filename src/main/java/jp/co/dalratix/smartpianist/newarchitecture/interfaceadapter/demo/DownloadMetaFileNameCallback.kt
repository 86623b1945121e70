/*
 * Turns a network-manager callback into a String Single: it succeeds only when the result is a
 * list of exactly one file name, which is emitted.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.SingleEmitter
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError

class DownloadMetaFileNameCallback(
    private val emitter: SingleEmitter<String>,
    private val impl: DemoMetaDownloaderImpl
) : (AndroidNCError?, Any?) -> Unit {
    override fun invoke(error: AndroidNCError?, result: Any?) {
        // A reported error, a null result, or a list of zero or several names all become notFound;
        // for example, ["a", "b"] fails rather than picking the first.
        if (error != null) return emitter.onError(AndroidNCError.notFound)

        val files = result as List<String>?
        if (files == null) return emitter.onError(AndroidNCError.notFound)
        if (files.size != 1) return emitter.onError(AndroidNCError.notFound)

        emitter.onSuccess(files.single())
    }
}
