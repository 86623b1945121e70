/*
 * Runs style recommendation through a native library. analyze creates a native instance from
 * protobuf-encoded paths and wraps the PCM reader in a KotlinSeeker. It then sends section and
 * beat labels with the config text and decodes the protobuf reply into style candidates. Native
 * code calls back for progress and for cancel completion. State shared with cancel callers is
 * guarded by lock, and the native handle is destroyed and zeroed in finally on every exit.
 */
package com.dalratix.kotlinstylerecommenderlib

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.StyleGlobalID
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinmusiccomponentlib.toMahaSectionType
import com.dalratix.kotlinstylerecommenderlib.protobuf.AnalysisSourceMessage
import com.dalratix.kotlinstylerecommenderlib.protobuf.BridgeRecommenderResult
import com.dalratix.kotlinstylerecommenderlib.protobuf.CreateMessage
import com.dalratix.kotlinstylerecommenderlib.protobuf.ReturnCode
import com.dalratix.kotlinstylerecommenderlib.protobuf.SectionLabel
import com.dalratix.kotlinstylerecommenderlib.protobuf.StyleSim
import com.dalratix.kotlinutilitylib.CancellableResult
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import java.io.File

class KotlinStyleRecommender : StyleRecommender {
    private val lock = Object()

    private var isAnalyzing = false
    private var ref: Long = 0
    private var progressFunc: ((Ratio) -> Unit)? = null
    private var result: BridgeRecommenderResult? = null
    private var cancelCompletion: (() -> Unit)? = null

    /**
     * Throws if read before an analysis has stored a result.
     */
    val styleSims: List<StyleSim> get() = result!!.styleSims

    init {
        System.loadLibrary("KotlinStyleRecommender")
    }

    /**
     * While analysis runs, the completion is stored and later run by onCancelCompletedDetected or
     * by analyze's checks; otherwise it runs at once.
     */
    override fun cancel(completion: () -> Unit) {
        synchronized(lock) {
            if (isAnalyzing) {
                cancelCompletion = completion
                cancel()
            } else {
                completion()
            }
        }
    }

    private fun cancel() {
        // Copies ref once so the zero check and the stop call use the same handle.
        val ref = this.ref
        if (ref != 0L) {
            stopAnalysisJNI(ref)
        }
    }

    private external fun createJNI(createMessage: ByteArray): Long
    private external fun destroyJNI(ref: Long)
    private external fun analyzeJNI(
        ref: Long,
        sourceMessage: ByteArray,
        seekerRef: Long
    ): ByteArray?

    private external fun stopAnalysisJNI(ref: Long)

    override fun analyze(
        pcmReader: StereoPCMReaderProtocol,
        progressHandler: (Ratio) -> Unit,
        beatWithTatums: List<BeatWithTatum>,
        sectionLabels: List<SectionWithRange>,
        styleModelDirectoryURL: Uri,
        styleDBFileURL: Uri,
        configJSONURL: Uri
    ): CancellableResult<List<StyleCandidate>> {
        synchronized(lock) {
            // Set before the native instance exists, so a concurrent cancel stores its completion
            // instead of running it and returning.
            isAnalyzing = true
        }
        val createMessage =
            CreateMessage(
                styleModelDirectoryURL.path!!,
                styleDBFileURL.path!!
            )
        ref = createJNI(createMessage.encodeToByteArray())
        progressFunc = progressHandler
        // A seeker read error calls cancel(), stopping native analysis; makeResultOrThrow then
        // reports a read failure rather than a cancel.
        val seeker = KotlinSeeker(pcmReader) { cancel() }
        try {
            synchronized(lock) {
                // A cancel requested while the native instance was being created is honored here,
                // before analysis starts.
                if (doCancelCompletion(cancelCompletion)) return CancellableResult.Canceled
            }
            val returnCode = doAnalysis(seeker, beatWithTatums, sectionLabels, configJSONURL)
            synchronized(lock) {
                // Checked again because a cancel may have arrived during analysis without native
                // completion having been reported yet.
                if (doCancelCompletion(cancelCompletion)) return CancellableResult.Canceled
                isAnalyzing = false
                return makeResultOrThrow(returnCode, seeker.errorOccurred)
            }
        } finally {
            synchronized(lock) {
                isAnalyzing = false
                // Runs any pending completion even when an exception escapes, so a cancel caller's
                // completion is not dropped.
                doCancelCompletion(cancelCompletion)
            }
            seeker.close()
            if (ref != 0L) {
                destroyJNI(ref)
                ref = 0
            }
        }
    }

    /**
     * Runs and clears the pending completion if one is given; callers hold lock, and true means a
     * cancel was pending.
     */
    private fun doCancelCompletion(
        cancelCompletionFunc: (() -> Unit)?
    ): Boolean {
        return if (cancelCompletionFunc != null) {
            cancelCompletionFunc()
            cancelCompletion = null
            true // canceled
        } else {
            false // not canceled
        }
    }

    private fun doAnalysis(
        seeker: KotlinSeeker,
        beatWithTatums: List<BeatWithTatum>,
        sectionLabels: List<SectionWithRange>,
        configJsonUrl: Uri
    ): ReturnCode {
        try {
            val bridgeRecommenderSourceMessage =
                AnalysisSourceMessage(
                    File(configJsonUrl.path!!).readText(),
                    toSectionLabels(sectionLabels),
                    toBeatLabels(beatWithTatums)
                )
            val messageByteArray =
                analyzeJNI(ref, bridgeRecommenderSourceMessage.encodeToByteArray(), seeker.ref)
            // A null reply maps to UNEXPECTED, which makeResultOrThrow turns into an error.
            if (messageByteArray != null) {
                val result = BridgeRecommenderResult.decodeFromByteArray(
                    messageByteArray
                )
                // Kept so styleSims and retrieveCandidates can read it after this call returns.
                this.result = result
                return result.returnCode
            } else {
                return ReturnCode.UNEXPECTED
            }
        } finally {
            // Clearing the handler drops native progress reports that arrive after analysis.
            progressFunc = null
        }
    }

    private fun makeResultOrThrow(
        returnCode: ReturnCode,
        seekerErrorOccurred: Boolean
    ): CancellableResult<List<StyleCandidate>> =
        when (returnCode) {
            ReturnCode.SUCCESSFUL_ANALYSIS ->
                CancellableResult.Succeeded.from(retrieveCandidates())
            // A read error also stops analysis through cancel(), so STOPPED_ANALYSIS means a user
            // cancel only when the seeker did not fail.
            ReturnCode.STOPPED_ANALYSIS ->
                if (seekerErrorOccurred)
                    throw KotlinStyleRecommenderError.FailedToReadAudioFile
                else
                    CancellableResult.Canceled
            ReturnCode.FAILED_TO_INPUT_DATA_TOO_SHORT ->
                throw KotlinStyleRecommenderError.FailedToInputDataTooShort
            ReturnCode.FAILED_TO_MEMORY_ALLOCATION ->
                throw KotlinStyleRecommenderError.MemoryAllocationFailed
            ReturnCode.FAILED_TO_INPUT_INVALID_PARAMETER ->
                throw KotlinStyleRecommenderError.FailedToInputInvalidParameter
            else ->
                throw KotlinStyleRecommenderError.Unexpected
        }

    private fun retrieveCandidates(): List<StyleCandidate> =
        styleSims.map { sim ->
            StyleCandidate.from(StyleGlobalID(sim.gid), sim.score.toDouble())
        }

    /**
     * Each beat contributes only its tatum position, as a Float.
     */
    private fun toBeatLabels(beatWithTatums: List<BeatWithTatum>): List<Float> =
        beatWithTatums.map { beat -> beat.tatum.position.toFloat() }

    /**
     * Range start and endInclusive become the label bounds, and the section is mapped to the
     * native section type.
     */
    private fun toSectionLabels(sectionLabels: List<SectionWithRange>): List<SectionLabel> =
        sectionLabels.map { sectionWithRange ->
            SectionLabel(
                sectionWithRange.range.start.toFloat(),
                sectionWithRange.range.endInclusive.toFloat(),
                sectionWithRange.section.toMahaSectionType()
            )
        }

    // Called from native code.
    private fun onProgressDetected(progress: Float) {
        // Does nothing outside analyze, where progressFunc is null.
        progressFunc?.also { handler ->
            handler(Ratio(progress))
        }
    }

    // Called from native code.
    private fun onCancelCompletedDetected() {
        synchronized(lock) {
            // The completion is cleared under lock, so it runs at most once even if analyze's own
            // checks follow.
            cancelCompletion?.also { completion ->
                completion()
            }
            cancelCompletion = null
        }
    }
}
