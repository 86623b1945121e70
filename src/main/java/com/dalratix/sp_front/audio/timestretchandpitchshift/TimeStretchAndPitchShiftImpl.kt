package com.dalratix.sp_front.audio.timestretchandpitchshift

import app.audioengine.StateHolder
import app.filter.PitchOffsetCent
import app.filter.SpeedRate
import app.wifi.Referenceable
import app.wifi.TimeStretcher
import dsp.Kspx
import java.io.Closeable
import java.lang.ref.WeakReference
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * The node that stretches the song player's audio in time and shifts its pitch (through the key
 * shift processor kspx), built on the audio clock like the other nodes of the audio engine.
 */
class TimeStretchAndPitchShiftImpl(
    sampleRate: Float,
    private val chrono: StateHolder,
    input: Referenceable?,
    kspx: Kspx,
    private val notifyScheduler: Scheduler
) : TimeStretcher, Closeable {
    override fun getRef(): Long
        = cppRef
    private val jniRef: Long
    private val cppRef: Long
    private var speedRate = SpeedRate.fromRate(1.0F)!!

    init {
        // createJNI returns two handles: index 0 is used for every JNI call and destroy, and index
        // 1 is exposed through ref.
        val ls = createJNI(sampleRate, chrono.ref, input?.ref, kspx.ref)
        jniRef = ls[0]
        cppRef = ls[1]
    }

    private external fun createJNI(sampleRate: Float, chronoRef: Long, inputRef: Long?, kspxRef: Long): LongArray
    private external fun setInputJNI(ref: Long, inputRef: Long?)
    private external fun setSpeedRateJNI(ref: Long, rate: Float)
    private external fun setPitchJNI(ref: Long, cent: Int)
    private external fun resetJNI(ref: Long)
    private external fun destroyJNI(ref: Long)

    override fun close() { destroyJNI(jniRef) }

    override fun setInput(relay: Referenceable) { setInputJNI(jniRef, relay.ref) }

    override fun getSpeedRate(): SpeedRate = speedRate

    override fun setSpeedRate(speed: SpeedRate): Completable
        = schedule { it.setSpeedRateJNI(it.jniRef, speed.rate); it.speedRate = speed }

    override fun setPlayPitch(offset: PitchOffsetCent): Completable
        = schedule { it.setPitchJNI(it.jniRef, offset.cent) }

    override fun reset(): Completable
        = schedule { it.resetJNI(it.jniRef) }

    private fun schedule(action: (TimeStretchAndPitchShiftImpl) -> Unit): Completable {
        // Held weakly so the action is a no-op once this node has been collected.
        val weakSelf = WeakReference(this)
        return chrono.scheduleStateChangeAction { weakSelf.get()?.let(action) }.observeOn(notifyScheduler)
    }
}
