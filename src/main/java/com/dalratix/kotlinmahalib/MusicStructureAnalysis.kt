/*
 * Contract for streaming analysis: call startAnalysis, then addData any number of times, then
 * endAnalysis, whose result is nullable.
 */
package com.dalratix.kotlinmahalib

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.MusicStructure

interface MusicStructureAnalysis {
    val version: String
    @Throws(KotlinMahaError.DuringAnalysis::class)
    fun startAnalysis(
        config: MusicStructureAnalysisConfig,
        audioLength: Double,
        configJSONURL: Uri,
        dnnModelsURL: Uri
    )

    fun addData(data: FloatArray)
    fun endAnalysis(): MusicStructure?
}
