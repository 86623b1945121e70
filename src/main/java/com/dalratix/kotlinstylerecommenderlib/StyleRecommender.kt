/*
 * Declares the contract for recommending styles: analyze reads stereo PCM together with beat/tatum
 * and section data, plus URIs for a model directory, a style database and a JSON config, reports
 * progress through a callback, and returns a cancellable list of candidates.
 */
package com.dalratix.kotlinstylerecommenderlib

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinutilitylib.CancellableResult
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol

interface StyleRecommender {
    /**
     * Callers should expect these error types from analyze, covering short or invalid input,
     * unreadable audio and allocation failures.
     */
    @Throws(
        KotlinStyleRecommenderError.FailedToInputDataTooShort::class,
        KotlinStyleRecommenderError.FailedToInputInvalidParameter::class,
        KotlinStyleRecommenderError.FailedToReadAudioFile::class,
        KotlinStyleRecommenderError.MemoryAllocationFailed::class,
        KotlinStyleRecommenderError.Unexpected::class
    )
    fun analyze(
        pcmReader: StereoPCMReaderProtocol,
        progressHandler: (Ratio) -> Unit,
        beatWithTatums: List<BeatWithTatum>,
        sectionLabels: List<SectionWithRange>,
        styleModelDirectoryURL: Uri,
        styleDBFileURL: Uri,
        configJSONURL: Uri
    ): CancellableResult<List<StyleCandidate>>

    /**
     * Cancellation reports back through the completion callback instead of a return value.
     */
    fun cancel(completion: () -> Unit)
}
