/*
 * Owns a native DSP object that is created at construction, exposes its handle through ref and is
 * freed on close.
 */
package com.dalratix.sp_front.audio.kspx

import dsp.Kspx
import java.io.Closeable

class KspxImpl : Closeable, Kspx {
    override val ref
        get() = cppRef
    private val cppRef = createJNI()

    // Native functions
    private external fun createJNI(): Long
    private external fun destroyJNI(ref: Long)

    override fun close() { destroyJNI(cppRef) }
}
