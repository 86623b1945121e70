/*
 * Builds the demo-metadata download for one instrument type as an RxJava chain: a first Single is
 * flat-mapped, with a second Single passed along, into a step whose result becomes a stream of
 * (progress, Demo list) pairs.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Observable
import io.reactivex.Single
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManager
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoJsonParser
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoMetaDownloader
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

class DemoMetaDownloaderImpl(
    val swiftyNCManager: AndroidNCManager,
    val demoJsonParser: DemoJsonParser,
    val downloadDirectoryPath: String,
    val isDistribution: Boolean
) : DemoMetaDownloader {

    /**
     * Single.create defers its work until subscription, so nothing runs here; fileNameSingle runs
     * only if the flatMap step subscribes to it, and an error from isReadySingle ends the returned
     * Observable before the later steps run.
     */
    override fun downloadMetadata(instType: InstrumentType): Observable<Pair<Float, List<Demo>>> {
        val isReadySingle = Single.create(DownloadMetaFileReadyCreate(this, instType))
        val fileNameSingle = Single.create(DownloadMetaFileNameCreate(this, instType))
        return isReadySingle
            .flatMap(DownloadMetaFileFlatMap(this, fileNameSingle))
            .toObservable()
            .flatMap(DownloadMetaFileMap(this))
    }
}
