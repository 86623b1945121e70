/*
 * Runs native section estimation over audio from a PCM reader and turns the native result into
 * labeled time ranges. analyze creates a native bridge, wraps the reader in a KotlinSeeker, sends
 * the model paths and config text as an encoded message, and decodes the reply. State shared with
 * cancel sits behind lock, and cancelCompletion runs at most once, from whichever path reaches it
 * first.
 */
package com.dalratix.kotlinsectionestimatorlib

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.fromMahaSectionValue
import com.dalratix.kotlinsectionestimatorlib.protobuf.BridgeError
import com.dalratix.kotlinsectionestimatorlib.protobuf.ResultMessage
import com.dalratix.kotlinsectionestimatorlib.protobuf.StartAnalysisSourceMessage
import com.dalratix.kotlinutilitylib.CancellableResult
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import java.io.File

/**
 * 小節推定
 */
class KotlinSectionEstimator(val configJSONURL: Uri,
                             val ngramModelURL: Uri,
                             val dnnModelURL: Uri):
    KotlinSectionEstimatorProtocol {

    init {
        System.loadLibrary("KotlinSectionEstimator")
    }

    private val lock = Object()
    private var isAnalyzing = false
    private var progressFunc: ((Ratio) -> Unit)? = null
    /**
     * Bridge handle from bridgeCreateJNI; after analyze ends it keeps the destroyed handle's
     * value, and cancel only passes it on while isAnalyzing is true.
     */
    private var ref: Long = 0L
    private var cancelCompletion: (()-> Unit)? = null

    // JNIコール: 解析ブリッジクラスファクトリ
    private external fun bridgeCreateJNI(): Long

    // JNIコール: 解析ブリッジクラス解析
    private external fun analyzeJNI(sourceMessage: ByteArray, ref: Long, seekerRef: Long): ByteArray

    // JNIコール: 解析ブリッジインスタンス削除
    private external fun bridgeDestroyJNI(ref: Long)

    // JNIコール: 解析停止
    private external fun stopAnalysisJNI(ref: Long)

    /**
     * キャンセル完了処理健在してれば実行する
     */
    private fun doCancelCompletion(): Boolean {
        // Clears the completion after running it, so a later call returns false and the caller is
        // notified at most once.
        return cancelCompletion?.let {
            it()
            cancelCompletion = null
            true
        } ?: false
    }

    // JNIコール: キャンセル完了
    private fun onCancelCompleted() {
        synchronized(lock) { doCancelCompletion() }
    }

    // JNIコール: 進捗コールバック
    private  fun onProgress(progress: Float) {
        progressFunc?.let { it(Ratio(progress)) }
    }

    @Synchronized
    @Throws(
        KotlinSectionEstimatorError.FailedToAllocateMemory::class,
        KotlinSectionEstimatorError.FailedToReadAudioFile::class,
        KotlinSectionEstimatorError.InputIsTooLong::class,
        KotlinSectionEstimatorError.InputIsTooShort::class,
        KotlinSectionEstimatorError.InvalidParameter::class,
        KotlinSectionEstimatorError.UnexpectedError::class
    )
    override fun analyze(pcmReader: StereoPCMReaderProtocol, progress: ((Ratio) -> Unit)?): CancellableResult<List<SectionWithRange>> {
        ref = bridgeCreateJNI()
        val seeker: KotlinSeeker
        synchronized(lock) {
            isAnalyzing = true
            progressFunc = progress
            // Inputs of 3600 seconds or more are rejected before the seeker exists, so only the
            // bridge needs destroying; for example 3599.9 passes and 3600.0 throws InputIsTooLong.
            if (pcmReader.fileDuration >= 3600.0) {
                isAnalyzing = false
                bridgeDestroyJNI(ref)
                throw KotlinSectionEstimatorError.InputIsTooLong
            }
            // A read failure in the seeker asks the native side to stop the analysis.
            seeker = KotlinSeeker(pcmReader) {
                stopAnalysisJNI(ref)
            }
        }
        val message = try {
            StartAnalysisSourceMessage(
                ngramModelURL.path ?: throw AssertionError("ngramFileURL.path is null"),
                File(configJSONURL.path!!).readText(),
                dnnModelURL.path ?: throw AssertionError("dnnModelURL.path is null")
            )
        } catch (e: Throwable) {
            synchronized(lock) {
                isAnalyzing = false
                doCancelCompletion()
                bridgeDestroyJNI(ref)
                seeker.close()
            }
            throw e
        }
        // Runs outside lock so cancel and the seeker's error callback can call stopAnalysisJNI
        // while this call blocks.
        val resultMessage = ResultMessage.decodeFromByteArray(analyzeJNI(message.encodeToByteArray(), ref, seeker.ref))
        val bridgeError = resultMessage.bridgeError

        // 解析完了
        return synchronized(lock) {
            try {
                // A pending cancel wins over any error: the completion runs here if no earlier
                // callback ran it, and the result is Canceled.
                if (doCancelCompletion()) return CancellableResult.Canceled

                // JNI例外をチェック
                if (seeker.errorOccurred) throw KotlinSectionEstimatorError.FailedToReadAudioFile

                // エラーチェック
                if (bridgeError != BridgeError.NO_ERROR) {
                    when (bridgeError) {
                        BridgeError.STOPPED -> {
                            return CancellableResult.Canceled
                        }
                        BridgeError.MEM_ALLOC -> {
                            throw KotlinSectionEstimatorError.FailedToAllocateMemory
                        }
                        BridgeError.TOO_SHORT_INPUT -> {
                            throw KotlinSectionEstimatorError.InputIsTooShort
                        }
                        BridgeError.INVALID_PARAMETER -> {
                            throw KotlinSectionEstimatorError.InvalidParameter
                        }
                        else -> throw KotlinSectionEstimatorError.UnexpectedError
                    }
                }

                // データを構造体へ変換
                val result = resultMessage.result!!
                // Each label becomes a range in seconds, for example 12.5f to 20.0f becomes
                // 12.5..20.0.
                return CancellableResult.Succeeded.from(result.sectionLabels.map {
                    SectionWithRange(
                        SectionType.fromMahaSectionValue(it.sectionIndex)!!,
                        it.secondStart.toDouble()..it.secondEnd.toDouble()
                    )
                })
            } finally {
                isAnalyzing = false
                bridgeDestroyJNI(ref)
                seeker.close()
            }
        }
    }

    override fun cancel(completion: () -> Unit) {
        synchronized(lock) {
            // During analysis the completion is stored and delivered later by onCancelCompleted or
            // by analyze; otherwise it runs immediately on the calling thread.
            if (isAnalyzing) {
                cancelCompletion = completion
                stopAnalysisJNI(ref)
            } else {
                completion()
            }
        }
    }
}
