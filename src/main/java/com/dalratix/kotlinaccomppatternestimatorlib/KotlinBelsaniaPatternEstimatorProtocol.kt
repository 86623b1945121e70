/*
 * Contract for a pattern estimator: analyze takes a PCM reader plus beat, barline, key and section
 * annotations and reports status through the given callback, while cancel requests that a running
 * analysis stop.
 */
package com.dalratix.kotlinaccomppatternestimatorlib

import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.combination.BarlineInfo
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.KeyWithTatum
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol

public interface KotlinBelsaniaPatternEstimatorProtocol {
    public fun analyze(
        pcmReader: StereoPCMReaderProtocol,
        beatWithTatums: List<BeatWithTatum>,
        barlineInfoList: List<BarlineInfo>,
        keyWithTatums: List<KeyWithTatum>,
        sectionWithRanges: List<SectionWithRange>,
        onAnalysisStatusReceived: (BelsaniaPatternEstimatorAnalysisStatus) -> Unit
    )

    /**
     * KotlinBelsaniaPatternEstimator also calls this at the start of analyze and when a seeker
     * read fails.
     */
    public fun cancel()
}
