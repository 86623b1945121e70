/*
 * Mixes native signal sources into one native mixer. The mixer is built from the inputs' handles,
 * its input set can be replaced later, and close frees it.
 */
package com.dalratix.sp_front.audio.mixer

import app.wifi.MultiInput
import app.wifi.Referenceable
import java.io.Closeable

/**
 * Mixes several input signals into one, readable through [ref].
 * @param inputs The input signals.
 */
class AudioMixerImpl(
        inputs: List<Referenceable> = emptyList()
) : MultiInput, Closeable {
    override fun getRef(): Long
        = cppRef
    private val cppRef: Long

    init {
        cppRef = createJNI(inputs.map { it.ref }.toLongArray())
    }

    private external fun createJNI(inputs: LongArray): Long
    private external fun setInputsJNI(ref: Long, inputs: LongArray)
    private external fun destroyJNI(ref: Long)

    override fun close() { destroyJNI(cppRef) }

    override fun setInputs(inputs: List<*>) {
        // Each element is cast to Referenceable, so an element of another type throws before the
        // native call; input order is kept.
        setInputsJNI(ref, inputs.map { (it as Referenceable).ref }.toLongArray())
    }
}
