/*
 * Wraps a native melody-cancel effect fed by an optional input. The native side returns two
 * handles: one is used for control and destruction, and the other is exposed to callers that chain
 * audio. Enabling is queued through the state holder, while input changes apply at once.
 */
package com.dalratix.sp_front.audio.melodycancel

import app.wifi.AudioEffect
import app.wifi.Referenceable
import app.audioengine.StateHolder
import java.io.Closeable
import java.lang.ref.WeakReference
import io.reactivex.Completable
import io.reactivex.Scheduler

class MelodyCancelImpl(
    private val chrono: StateHolder,
    input: Referenceable?,
    private val notifyScheduler: Scheduler
) : AudioEffect, Closeable {
    override fun getRef(): Long
        = cppRef
    internal val jniRef: Long
    private val cppRef: Long

    init {
        // Index 0 becomes the control handle and index 1 the audio handle; a null input is passed
        // on as a null reference.
        val ls = createJNI(chrono.ref, input?.ref)
        jniRef = ls[0]
        cppRef = ls[1]
    }

    private external fun createJNI(chronoRef: Long, inputRef: Long?): LongArray
    internal external fun setIsEnabledJNI(ref: Long, isEnabled: Boolean)
    private external fun setInputJNI(ref: Long, inputRef: Long?)
    private external fun destroyJNI(ref: Long)

    override fun close() { destroyJNI(jniRef) }

    override fun setInput(input: Referenceable?) { setInputJNI(jniRef, input?.ref) }

    override fun setIsEnabled(isEnabled_: Boolean): Completable {
        val weakSelf = WeakReference(this)
        // The toggle runs as a state-change action, and its completion is delivered on
        // notifyScheduler.
        return chrono.scheduleStateChangeAction { weakSelf.get()?.setIsEnabledJNI(jniRef, isEnabled_) }.observeOn(notifyScheduler)
    }
}
