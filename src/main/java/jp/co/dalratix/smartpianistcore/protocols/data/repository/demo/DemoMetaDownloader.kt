package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import io.reactivex.Observable
import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

interface DemoMetaDownloader {
    /**
     * Each emission pairs a Float with a list of demos.
     */
    fun downloadMetadata(instrumentType: InstrumentType): Observable<Pair<Float, List<Demo>>>

    // The steps the repository update runs: the download to its end (progress and demos), and
    // the demos it read.
    fun download(instrumentType: InstrumentType): Single<Pair<Float, List<Demo>>> = downloadMetadata(instrumentType).lastOrError()
    fun parse(metaData: Pair<Float, List<Demo>>): Single<List<Demo>> = Single.just(metaData.second)
}
