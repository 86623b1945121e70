/*
 * Completion callback for a metadata file download: without an error it parses the named file with
 * the outer downloader's DemoJsonParser and emits the list with progress 1, otherwise it forwards
 * the error.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.ObservableEmitter
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoJsonParserError
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

class DownloadMetaFileCallback(
    private val outer: DemoMetaDownloaderImpl,
    private val fileName: String,
    private val emitter: ObservableEmitter<Pair<Float, List<Demo>>>
) : (AndroidNCError?, String?) -> Unit {
    override fun invoke(error: AndroidNCError?, result: String?) {
        if (error != null) {
            return emitter.onError(error)
        }

        // Parse failures of any kind surface as DemoJsonParserError.failed, not as the original
        // exception.
        try {
            val metaList = outer.demoJsonParser.parse(fileName, false)
            emitter.onNext(Pair(1f, metaList))
        } catch (t: Throwable) {
            emitter.onError(DemoJsonParserError.failed)
        }
        emitter.onComplete()
    }
}
