/*
 * Bridges the chord simplifier's native library through JNI, keeping a native handle that is
 * created at construction and passed to every native call. Requests go out as protobuf-encoded
 * byte arrays, and the int result is mapped to SimpleError. Completion data arrives as bytes in
 * onDoneAnalysisFunc, is decoded, and flows through callback to callbackFromLibrary and then to
 * the function given to setCallbackDoneAnalysis. That registration must happen before
 * onDoneAnalysisFunc runs, because both callback fields are dereferenced with !!.
 */
package com.dalratix.kotlinchordsimplifierlib.simplifierbridge

import com.dalratix.kotlinchordsimplifierlib.protobuf.DoneAnalysisCallbackMessage
import com.dalratix.kotlinchordsimplifierlib.protobuf.OriginalCL
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimpleCL
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimpleError
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimplifyChordNameSourceMessage
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import java.io.Closeable

class ChordSimplifierLibraryImpl: ChordSimplifierLibrary, Closeable {

    private var ref: Long = 0L
    private external fun createJNI(): Long
    private external fun destroyJNI(ref: Long)
    private external fun setCallbackDoneAnalysisJNI(ref: Long)
    private external fun simplifyChordNameJNI(ref: Long, sourceMessage: ByteArray): Int
    private external fun configureWithJsonJNI(ref: Long, jsonCstr: String): Boolean

    private var callback: ((List<SimpleCL>, Long) -> Int)? = null
    private var cbDoneAnalysis: ((List<SimpleCL>, Long) -> Int)? = null

    private val callbackFromLibrary: (List<SimpleCL>, Long) -> Int = { chords, l ->
        if (chords.isEmpty()) {
            cbDoneAnalysis!!.invoke(emptyList(), l)
        } else {
            cbDoneAnalysis!!.invoke(chords, l)
        }
    }

    init {
        System.loadLibrary("KotlinChordSimplifier")
        this.ref = createJNI()
    }
    /**
     * Both callbacks are nulled before the native re-registration and destruction, so any
     * onDoneAnalysisFunc call after close throws instead of reaching the caller's function.
     */
    override fun close() {
        cbDoneAnalysis = null
        callback = null
        setCallbackDoneAnalysisJNI(ref)
        destroyJNI(ref)
    }

    override fun configureWithJson(jsonStr: String): Boolean {
        return configureWithJsonJNI(ref, jsonStr)
    }

    fun onDoneAnalysisFunc(bytes: ByteArray): Int {
        val message = DoneAnalysisCallbackMessage.decodeFromByteArray(bytes)
        return callback!!.invoke(message.chords, message.transpose)
    }

    override fun setCallbackDoneAnalysis(function: (List<SimpleCL>, Long) -> Int) {
        cbDoneAnalysis = function
        callback = callbackFromLibrary
        setCallbackDoneAnalysisJNI(ref)
    }

    override fun simplifyChordName(
        originals: List<OriginalCL>,
        clist: List<Long>,
        withOnBass: Boolean
    ): SimpleError {
        // Each Long in clist is narrowed with toInt, which keeps the low 32 bits: 4294967297
        // becomes 1.
        val message = SimplifyChordNameSourceMessage(originals, clist.map { it.toInt() }, withOnBass)
        val rt = simplifyChordNameJNI(ref, message.encodeToByteArray())
        return SimpleError.fromValue(rt)
    }
}
