/*
 * Wraps a blocking music structure engine in an RxJava Observable that streams progress snapshots
 * and then the finished structure. A subscription claims a single-run flag, and a second
 * subscription while one is running gets an error at once. The work runs on processScheduler under
 * a lock. It reads PCM in chunks, feeds each chunk to the engine and emits a result per chunk,
 * while delivery happens on notifyScheduler. Disposing sets a cancel flag that is checked between
 * chunks, then blocks until the work releases the lock.
 */
package com.dalratix.kotlinmahalib.rxmusicstructureanalyzer

import android.net.Uri
import com.dalratix.kotlinmahalib.MusicStructureAnalysis
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.min

class RxKotlinMaha(
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val kotlinMaha: MusicStructureAnalysis
) : RxMusicStructureAnalyzer {
    /**
     * Set inside synchronized(this) when a run is claimed and cleared in the scheduled task's
     * finally block. It stays true from subscription until the work ends.
     */
    @Volatile
    private var isExecuting: Boolean = false
    /**
     * Set by dispose and reset when a run is claimed. The task polls it before starting and
     * between chunks.
     */
    @Volatile
    private var shouldCancel: Boolean = false
    private val mahaVersion: String = kotlinMaha.version
    /**
     * Passed to each read call, and each non-empty chunk produces one progress result.
     */
    private val readMaxSize: Long = 1024L
    /**
     * Held for the whole scheduled run, so doOnDispose can block until it finishes.
     */
    private val lock: ReentrantLock = ReentrantLock()

    override fun analyze(
        pcmReader: StereoPCMReaderProtocol,
        config: MusicStructureAnalysisConfig,
        configJSONURL: Uri,
        dnnModelsURL: Uri
    ): Observable<MusicStructureAnalyzerResult> = Observable.create<MusicStructureAnalyzerResult> {
        confirmAndExecute(it, pcmReader, config, configJSONURL, dnnModelsURL)
    }.observeOn(notifyScheduler, true).doOnDispose {
        shouldCancel = true
        // Waits until a running analysis has released the lock
        lock.lock()
        lock.unlock()
    }

    private fun confirmAndExecute(
        observer: ObservableEmitter<MusicStructureAnalyzerResult>,
        pcmReader: StereoPCMReaderProtocol,
        config: MusicStructureAnalysisConfig,
        configJSONURL: Uri,
        dnnModelsURL: Uri
    ) {
        // The check and the set happen in one synchronized block, so two concurrent subscriptions
        // cannot both claim the run.
        val busy = synchronized(this) {
            if (isExecuting) {
                true
            } else {
                isExecuting = true
                false
            }
        }
        if (busy) {
            observer.onError(RxMusicStructureAnalyzerError.DuringMusicStructureAnalyzer)
            return
        }
        // Clears a cancel left over from an earlier disposed run. It comes after the claim so the
        // new work is not skipped.
        shouldCancel = false
        // scheduleDirect returns at once, and the task takes the lock before touching the engine.
        processScheduler.scheduleDirect {
            lock.lock()
            try {
                // If a dispose arrives before the task runs, the analysis is skipped but
                // isExecuting is still cleared.
                if (!shouldCancel) {
                    executeAnalysis(observer, pcmReader, config, configJSONURL, dnnModelsURL)
                }
            } finally {
                // Cleared before unlocking, so a disposer woken by the lock sees the analyzer
                // free.
                isExecuting = false
                lock.unlock()
            }
        }
    }

    private fun executeAnalysis(
        observer: ObservableEmitter<MusicStructureAnalyzerResult>,
        pcmReader: StereoPCMReaderProtocol,
        config: MusicStructureAnalysisConfig,
        configJSONURL: Uri,
        dnnModelsURL: Uri
    ) {
        val notification: Notification<MusicStructureAnalyzerResult>? = try {
            // A failed start becomes a FailedToStartMusicStructureAnalysis error instead of being
            // rethrown.
            val started = try {
                kotlinMaha.startAnalysis(config, pcmReader.fileDuration, configJSONURL, dnnModelsURL)
                true
            } catch (e: Throwable) {
                false
            }
            if (started) {
                doAnalysis(observer, pcmReader)
            } else {
                Notification.createOnError(RxMusicStructureAnalyzerError.FailedToStartMusicStructureAnalysis)
            }
        } catch (e: Throwable) {
            // Any throwable from reading, the engine or the emitter ends the engine and propagates
            // out of the scheduled task.
            kotlinMaha.endAnalysis()
            throw e
        }
        // A completed analysis has already been ended in doAnalysis
        if (notification == null || !notification.isOnComplete()) {
            kotlinMaha.endAnalysis()
        }
        // A null notification means the run was cancelled, so nothing is emitted.
        if (notification != null) {
            if (notification.isOnNext()) {
                observer.onNext(notification.getValue()!!)
            } else if (notification.isOnError()) {
                observer.onError(notification.getError()!!)
            } else if (notification.isOnComplete()) {
                observer.onComplete()
            }
        }
    }

    // Returns null when the analysis was cancelled
    private fun doAnalysis(
        observer: ObservableEmitter<MusicStructureAnalyzerResult>,
        pcmReader: StereoPCMReaderProtocol
    ): Notification<MusicStructureAnalyzerResult>? {
        // Counts the monaural samples fed so far and serves as the progress numerator.
        var offset = 0
        while (!shouldCancel) {
            val pcm: List<Float> = try {
                pcmReader.read(readMaxSize).monaural
            } catch (e: Throwable) {
                return Notification.createOnError(RxMusicStructureAnalyzerError.FailedToReadAudioFile)
            }

            // An empty read marks the end of the input.
            if (pcm.isNotEmpty()) {
                kotlinMaha.addData(pcm.toFloatArray())
                offset += pcm.size
                // Progress is capped at 1.0. For example, 512 of an outputFileLength of 2048 gives
                // 0.25, and 3000 of 2000 gives min(1.5, 1.0) = 1.0.
                observer.onNext(
                    makeAnalyzerResult(
                        Ratio(min(offset.toDouble() / pcmReader.outputFileLength.toDouble(), 1.0)),
                        null
                    )
                )
            } else {
                // endAnalysis returns the final structure, which is sent with progress 1.0 as the
                // last result.
                val endStruct = kotlinMaha.endAnalysis()
                observer.onNext(
                    makeAnalyzerResult(
                        Ratio(1.0f),
                        endStruct
                    )
                )
                return Notification.createOnComplete()
            }
        }
        // Reached only when shouldCancel turned true between chunks.
        return null
    }

    private fun makeAnalyzerResult(progress: Ratio, result: MusicStructure?) =
        MusicStructureAnalyzerResult.from(
            progress = progress,
            engineVersion = mahaVersion,
            result = result
        )
}
