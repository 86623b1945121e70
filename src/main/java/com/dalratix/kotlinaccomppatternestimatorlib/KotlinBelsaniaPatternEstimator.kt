/*
 * Wraps a native pattern estimator. Construction loads the native library, creates a native handle
 * and loads a model from a directory path, throwing FailedToLoadModel if loading fails. analyze
 * converts beats, barlines, keys and sections into protobuf messages and passes them to the native
 * side along with a KotlinSeeker over the PCM reader. Native code reports back through
 * onAnalysisInfoReceived with serialized BridgeAnalysisInfo messages. The status callback is
 * shared state guarded by a lock: analyze sets it, and it is cleared once a status other than
 * IN_PROGRESS arrives. close destroys the native handle.
 */
package com.dalratix.kotlinaccomppatternestimatorlib

import android.net.Uri
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeBelsaniaPatterns
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeAnalysisInfo
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeBarline
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeBarlines
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeBeatSamples
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeError
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeKey
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeKeys
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeSection
import com.dalratix.kotlinaccomppatternestimatorlib.protobuf.BridgeSections
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.toMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.toMahaChordType
import com.dalratix.kotlinmusiccomponentlib.toMahaSectionType
import com.dalratix.kotlinmusiccomponentlib.combination.BarlineInfo
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.KeyWithTatum
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

public class KotlinBelsaniaPatternEstimator(modelDirectoryPath: Uri) :
    KotlinBelsaniaPatternEstimatorProtocol,
    Closeable {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the library is
     * loaded here before the ref initializer below calls into it.
     */
    init {
        System.loadLibrary("KotlinBelsaniaPatternEstimator")
    }

    private external fun createAndSetAPEAnalyzedCallbackJNI(): Long
    private external fun loadModelJNI(ref: Long, modelDirectoryPath: String): Boolean
    private external fun isModelLoadedJNI(ref: Long): Boolean
    private external fun analyzeJNI(
        ref: Long,
        seekerRef: Long,
        beatSamples: ByteArray,
        barlines: ByteArray,
        keys: ByteArray,
        sections: ByteArray
    ): Long

    private external fun cancelJNI(ref: Long)
    private external fun destroyJNI(ref: Long)

    /**
     * Native handle passed to every JNI call; it stays the same for the object's lifetime and is
     * released only by close.
     */
    private val ref: Long = createAndSetAPEAnalyzedCallbackJNI()
    private val lock = ReentrantLock()

    /**
     * Backing field for callback. All access goes through the property so that every read and
     * write holds the lock, which keeps analyze and native status delivery from interleaving on
     * it.
     */
    private var _callback: ((BelsaniaPatternEstimatorAnalysisStatus) -> Unit)? = null
    private var callback: ((BelsaniaPatternEstimatorAnalysisStatus) -> Unit)?
        get() {
            lock.withLock {
                return _callback
            }
        }
        set(value) {
            lock.withLock {
                _callback = value
            }
        }

    /**
     * Runs after ref is set. A Uri without a path makes the !! throw a NullPointerException before
     * any model load is attempted.
     */
    init {
        val ok = loadModelJNI(ref, modelDirectoryPath.path!!)
        if(!ok){
            throw BelsaniaPatternEstimatorError.FailedToLoadModel
        }
    }

    // Called from native code with a serialized BridgeAnalysisInfo.
    private fun onAnalysisInfoReceived(analysisInfoMessage: ByteArray) {
        // Copied once into a local so that clearing the property at the end does not affect this
        // delivery. With no callback registered, the message is dropped without being decoded.
        val callback: (BelsaniaPatternEstimatorAnalysisStatus) -> Unit = callback ?: return

        val info = BridgeAnalysisInfo.decodeFromByteArray(analysisInfoMessage)
        when (info.status) {
            BridgeError.COMPLETED -> {
                // A COMPLETED message must carry its completed payload, or the !! throws. Each
                // pattern's start and end beat indices become an inclusive range, and its seconds
                // become a Double range.
                val result: BridgeBelsaniaPatterns = info.completed!!
                callback(
                    BelsaniaPatternEstimatorAnalysisStatus.Completed(
                        result.belsaniaPatterns.map { pattern ->
                            ArrangePatternInfo(
                                pattern.patternId,
                                pattern.beatIndexStart..pattern.beatIndexEnd,
                                pattern.secondStart.toDouble()..pattern.secondEnd.toDouble()
                            )
                        }
                    )
                )
            }
            BridgeError.IN_PROGRESS -> {
                callback(BelsaniaPatternEstimatorAnalysisStatus.Progress(info.progress.toDouble()))
            }
            BridgeError.STOPPED -> {
                callback(BelsaniaPatternEstimatorAnalysisStatus.Canceled)
            }
            BridgeError.TOO_SHORT_INPUT -> {
                callback(BelsaniaPatternEstimatorAnalysisStatus.Error(BelsaniaPatternEstimatorError.TooShortInput))
            }
            BridgeError.EMPTY_METADATA -> {
                callback(BelsaniaPatternEstimatorAnalysisStatus.Error(BelsaniaPatternEstimatorError.EmptyMetaData))
            }
            // All of these native error codes are reported as Unexpected, so callers cannot tell
            // them apart.
            BridgeError.MEM_ALLOC,
            BridgeError.OUT_OF_RANGE,
            BridgeError.ILLEGAL_CALCULATION,
            BridgeError.RESOURCE_NOT_FOUND,
            BridgeError.MODEL_NOT_LOADED,
            BridgeError.EMPTY_INPUT,
            BridgeError.INVALID_PARAMETER,
            BridgeError.ARGS_IS_NULLPTR,
            BridgeError.UNEXPECTED -> {
                callback(BelsaniaPatternEstimatorAnalysisStatus.Error(BelsaniaPatternEstimatorError.Unexpected))
            }
            else -> {
                // A status not listed above throws here, and the callback then stays registered.
                throw AssertionError("来るはずのないコード")
            }
        }

        // Every terminal status unregisters the callback, so later messages are ignored and the
        // next analyze passes its registration check.
        if (info.status != BridgeError.IN_PROGRESS) {
            this.callback = null
        }
    }

    override fun analyze(
        pcmReader: StereoPCMReaderProtocol,
        beatWithTatums: List<BeatWithTatum>,
        barlineInfoList: List<BarlineInfo>,
        keyWithTatums: List<KeyWithTatum>,
        sectionWithRanges: List<SectionWithRange>,
        onAnalysisStatusReceived: (BelsaniaPatternEstimatorAnalysisStatus) -> Unit,
    ) {
        // Any running analysis is canceled first. After that, no callback may remain registered;
        // if one does, an AssertionError is thrown.
        cancel()
        if (callback != null) {
            throw AssertionError("解析開始前は解析状態通知コールバックが登録されていない筈なので本来ここに来ない想定")
        }
        callback = onAnalysisStatusReceived
        // A read error in the seeker cancels this analysis through the lambda. use closes the
        // seeker and releases its native handle when analyzeJNI returns or throws.
        val seeker = KotlinSeeker(pcmReader, { cancel() })
        seeker.use {
            val beatSamples: ByteArray = toBridgeBeatSamples(beatWithTatums).encodeToByteArray()
            val barlines: ByteArray = toBridgeBarlines(barlineInfoList).encodeToByteArray()
            val keys: ByteArray = toBridgeKeys(keyWithTatums).encodeToByteArray()
            val sections: ByteArray = toBridgeSections(sectionWithRanges).encodeToByteArray()
            analyzeJNI(ref, it.ref, beatSamples, barlines, keys, sections)
        }
    }

    override fun cancel() {
        cancelJNI(ref)
    }

    override fun close() {
        destroyJNI(ref)
    }

    /**
     * Each tatum position is multiplied by 44100 and then converted to Long; for example, a
     * position of 2.5 gives 110250.
     */
    private fun toBridgeBeatSamples(beatWithTatums: List<BeatWithTatum>): BridgeBeatSamples {
        return BridgeBeatSamples(beatWithTatums.map{ it.tatum.position * 44100 }.map{it.toLong()})
    }

    /**
     * Barlines for which currentTimeSignature finds no signature are dropped, so entries before
     * the first barline that has a signature are never sent.
     */
    private fun toBridgeBarlines(barlineInfoList: List<BarlineInfo>): BridgeBarlines {
        return BridgeBarlines(barlineInfoList.mapNotNull{
            val timeSignature: TimeSignature? = currentTimeSignature(it, barlineInfoList)
            return@mapNotNull if(timeSignature == null){
                null
            }else{
                BridgeBarline(it.barLine.index, timeSignature.numerator, timeSignature.denominator, it.tatum.index)
            }
        })
    }

    /**
     * Scans from the end of the list and returns the signature of the last entry, by list
     * position, whose barline index is at most the current one and whose signature is set. With
     * indices 0 (4/4), 4 (none) and 8 (3/4), barline 4 skips 8, skips its own null and gets 4/4,
     * while barline 8 gets 3/4. Each call is linear, so toBridgeBarlines is quadratic in list
     * length.
     */
    private fun currentTimeSignature(currentBarlineInfo: BarlineInfo, barlineInfoList: List<BarlineInfo>): TimeSignature? {
        for(idx in barlineInfoList.lastIndex downTo 0){
            val barlineInfo = barlineInfoList[idx]
            if(barlineInfo.barLine.index <= currentBarlineInfo.barLine.index){
                if(barlineInfo.timeSignature != null)return barlineInfo.timeSignature
            }
        }
        return null
    }

    /**
     * Each key is split into a root and a type by the library conversions and tagged with its
     * tatum index.
     */
    private fun toBridgeKeys(keyWithTatums: List<KeyWithTatum>): BridgeKeys {
        return BridgeKeys(keyWithTatums.map{ BridgeKey(it.key.toMahaChordRoot(), it.key.toMahaChordType(), it.tatum.index)})
    }

    private fun toBridgeSections(sectionWithRanges: List<SectionWithRange>): BridgeSections {
        // Section bounds are narrowed to Float, and endInclusive is passed as the end.
        return BridgeSections(sectionWithRanges.map{BridgeSection(it.range.start.toFloat(), it.range.endInclusive.toFloat(), it.section.toMahaSectionType())})
    }
}
