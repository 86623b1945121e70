/*
 * Receives stereo audio from native code and hands each pair of sample arrays to the registered
 * sink as a StereoAudioBuffer. A native handle is created at construction and released by close.
 * The running state is just whether notifyStopSubject is set: startInput sets it and returns a
 * Completable that completes when stopInput clears it. Both setAudioReceivable and startInput
 * refuse with DuringAudioIn while running, so the sink has to be set before starting.
 */
package com.dalratix.sp_front.audio.systemaudio

import app.wifi.AudioBufferSink
import app.wifi.AudioReceiver
import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.sp_front.core.error.CoreError
import java.io.Closeable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Single

class SystemAudioIn(sampleRate: Double) : AudioReceiver, Closeable {
    /**
     * Native handle created once per instance and passed to every native call; close hands it to
     * destroyJNI.
     */
    private val jniRef: Long = createJNI()
    private var receivable: AudioBufferSink? = null

    /**
     * Delegates to stopInput, so it behaves exactly like a normal stop.
     */
    override fun stopInputImmediately(): Completable {
        //TODO これで実装
        return stopInput()
    }

    override fun close() {
        destroyJNI(jniRef)
    }

    override fun setAudioReceivable(receivable: AudioBufferSink): Completable {
        return Completable.create {
            // The sink can only be replaced while stopped; while running, the Completable errors
            // and the old sink stays.
            if (!audioLoopStopped) {
                it.onError(CoreError.DuringAudioIn)
                return@create
            }
            this.receivable = receivable
            it.onComplete()
        }
    }

    override fun startInput(): Single<Completable> {
        // Deferred so that the running check and the native start happen on each subscription, not
        // when startInput is called.
        return Single.defer {
            if (!audioLoopStopped) {
                return@defer Single.error(CoreError.DuringAudioIn)
            }
            startInputJNI(jniRef)
            // Nothing is ever emitted into this subject, so the Completable from ignoreElements
            // completes only when stopInput calls onComplete.
            PublishSubject.create<Any>().let { stopOb ->
                notifyStopSubject = stopOb
                return@defer Single.just(stopOb.ignoreElements())
            }
        }
    }

    /**
     * 入力を停止します。
     *
     * @return 入力が停止したら `onComplete` を発火する Completable
     */
    override fun stopInput(): Completable {
        return Completable.defer {
            // Stopping while already stopped completes at once without touching native code.
            if (audioLoopStopped) {
                return@defer Completable.complete()
            }
            stopInputJNI(jniRef)
            // Completing first ends the Completable handed out by startInput; clearing the subject
            // afterwards marks the loop as stopped.
            notifyStopSubject!!.onComplete()
            notifyStopSubject = null
            Completable.complete()
        }
    }

    // private

    private fun inputCallback(left: FloatArray, right: FloatArray) {
        // With no sink registered, incoming samples are dropped.
        if (receivable == null) {
            return
        }
        val buffer = StereoAudioBuffer(left.toList(), right.toList())
        receivable!!.input(buffer)
    }

    /**
     * Stopped exactly when no stop subject exists.
     */
    private val audioLoopStopped get() = notifyStopSubject == null
    private var notifyStopSubject: PublishSubject<Any>? = null

    // jni
    private external fun createJNI(): Long
    private external fun destroyJNI(ref: Long)

    private external fun startInputJNI(ref: Long)
    private external fun stopInputJNI(ref: Long)
}
