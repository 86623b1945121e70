/*
 * Suggests fallback chords from a native table keyed only by chord type. The input chord's type
 * index goes to similarChordsJNI, the reply is decoded as a SimilarChordList, and each entry
 * becomes a chord built on the input root shifted by the entry's interval. A null reply gives an
 * empty list.
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinaccellib.protobuf.SimilarChordList
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordType
import com.dalratix.kotlinmusiccomponentlib.toMahaChordType
import pbandk.decodeFromByteArray

class SimilarChordsProvider {

    init {
        System.loadLibrary("KotlinAccel")
    }

    private external fun similarChordsJNI(mahaChordType: Int): ByteArray?

    fun similarChords(input: Chord): List<ChordWithProbability> {
        // Only the type is sent; root and bass are applied on the Kotlin side.
        val result_before = similarChordsJNI(input.type.toMahaChordType().toInt())
        val result_after = result_before?.let { SimilarChordList.decodeFromByteArray(it) }
        if (result_after != null) {
            // Mapping over the indices copies the entries in reply order.
            val result = result_after.similarChords.indices.map { i -> result_after.similarChords[i] }
                .map {
                    // The root is shifted by the entry's interval, but onBass is kept as given and
                    // not shifted.
                    val chord = Chord(
                        root = input.root.adding(it.interval),
                        type = ChordType.fromMahaChordType(it.chordType),
                        onBass = input.onBass
                    )
                    ChordWithProbability.from(chord, it.probability)
                }
            return result
        } else {
            return listOf()
        }
    }
}
