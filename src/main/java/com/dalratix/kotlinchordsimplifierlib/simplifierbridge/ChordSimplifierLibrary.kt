/*
 * Declares the chord simplifier contract: register a completion callback that receives simplified
 * chords and a Long, submit original chords for simplification, and configure from a JSON string.
 */
package com.dalratix.kotlinchordsimplifierlib.simplifierbridge

import com.dalratix.kotlinchordsimplifierlib.protobuf.OriginalCL
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimpleCL
import com.dalratix.kotlinchordsimplifierlib.protobuf.SimpleError

interface ChordSimplifierLibrary {
    fun setCallbackDoneAnalysis(function: (List<SimpleCL>, Long) -> Int)
    fun simplifyChordName(originals: List<OriginalCL>, clist: List<Long>, withOnBass: Boolean): SimpleError
    fun configureWithJson(jsonStr: String): Boolean
}
