/*
 * Runs a music structure analysis over PCM input as an Observable of results, given a config and
 * the locations of a config JSON and DNN models.
 */
package com.dalratix.kotlinmahalib.rxmusicstructureanalyzer

import android.net.Uri
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import io.reactivex.Observable

interface RxMusicStructureAnalyzer {
    fun analyze(
        pcmReader: StereoPCMReaderProtocol,
        config: MusicStructureAnalysisConfig,
        configJSONURL: Uri,
        dnnModelsURL: Uri
    ): Observable<MusicStructureAnalyzerResult>
}
