/*
 * A snapshot of one analysis step: a progress ratio, the engine version and an optional finished
 * structure. Instances come only from `from` or `deepCopy`, and both pass deep copies of progress
 * and result.
 */
package com.dalratix.kotlinmahalib.rxmusicstructureanalyzer

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class MusicStructureAnalyzerResult private constructor(
    private var _progress: Ratio,
    val engineVersion: String,
    private var _result: MusicStructure?
) : DeepCopyable {
    val progress: Ratio
        get() = _progress
    val result: MusicStructure?
        get() = _result

    companion object {
        fun from(
            progress: Ratio,
            engineVersion: String,
            result: MusicStructure?
        ) = MusicStructureAnalyzerResult(progress.deepCopy(), engineVersion, result?.deepCopy())
    }

    /**
     * engineVersion is a String, so it is passed on as it is.
     */
    override fun deepCopy() = MusicStructureAnalyzerResult(progress.deepCopy(), engineVersion, result?.deepCopy())
}
