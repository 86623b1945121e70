package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

interface DemoMetaDownloader {
    /**
     * Each emission pairs a Float with a list of demos.
     */
    fun downloadMetadata(instrumentType: InstrumentType): Observable<Pair<Float, List<Demo>>>
}
