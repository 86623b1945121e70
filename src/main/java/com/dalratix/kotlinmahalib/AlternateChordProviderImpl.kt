/*
 * Looks up alternative chords through the native KotlinMaha library. The chord's root and type are
 * converted to Maha codes, and the native call returns a protobuf BridgeAlternateChordList as
 * bytes. Each entry is then converted back to a Chord with its probability.
 */
package com.dalratix.kotlinmahalib

import com.dalratix.kotlinmahalib.protobuf.BridgeAlternateChordList
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordType
import com.dalratix.kotlinmusiccomponentlib.toMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.toMahaChordType
import pbandk.decodeFromByteArray

class AlternateChordProviderImpl : AlternateChordProvider {

    init {
        System.loadLibrary("KotlinMaha")
    }

    private fun getAlternateChords(root: Int, type: Int): BridgeAlternateChordList {
        // A null result from the native call becomes an AssertionError rather than an empty list.
        val data: ByteArray = getAlternateChordsJNI(root, type) ?: throw AssertionError()
        return BridgeAlternateChordList.decodeFromByteArray(data)
    }

    private external fun getAlternateChordsJNI(root: Int, type: Int): ByteArray?

    override fun list(chord: Chord): List<ChordWithProbability> {
        val alternateChord = getAlternateChords(chord.root.toMahaChordRoot().toInt(), chord.type.toMahaChordType().toInt())
        // Only the first lenChords entries are read. The result is ordered highest probability
        // first, and the stable sort keeps equal probabilities in list order: 0.2, 0.7, 0.2 gives
        // 0.7, 0.2, 0.2.
        return (0 until alternateChord.lenChords).map { index -> alternateChord.chords[index] }.map {
            ChordWithProbability.from(
                Chord(NoteName.fromMahaChordRoot(it.chordRoot.toLong())!!, ChordType.fromMahaChordType(it.chordType.toLong()), NoteName.fromMahaChordRoot(it.bassRoot.toLong())),
                it.probability
            )
        }.sortedByDescending { chordWithProbability -> chordWithProbability.probability }
    }
}
