/*
 * Wraps a native object created through JNI at construction, and close frees it once by zeroing
 * the handle.
 */
package com.dalratix.kotlinyamahawifiaudiolib

import java.io.Closeable

class CurrentTimeGettableImpl : CurrentTimeGettable, Closeable {
    private var cppRef: Long = createJNI()
    override val ref: Long get() = cppRef

    private external fun createJNI(): Long
    private external fun destroyJNI(ref: Long)
    override fun close() { if (cppRef != 0L) { destroyJNI(cppRef); cppRef = 0L } }
}
