/*
 * Converts a stored version-1 chord into the library's chord types. toChord decodes the original
 * code triple and toOriginalChord decodes the maha triple. toUniqueChord decodes the current
 * triple and returns a spelled UniqueChord only when the result differs from both of those
 * decodings.
 */
package jaldeto

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.SingleAccidental
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinmusiccomponentlib.fromMahaAccidental
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordType
import com.dalratix.sp_front.core.error.CoreError

/**
 * An unmapped root code throws FailedToDecode. An unmapped on-bass code only leaves the bass null.
 */
fun AudioAnalysisDataV1Chord.toChord(): Chord = Chord(
    root = NoteName.fromMahaChordRoot(originalRoot) ?: throw CoreError.FailedToDecode,
    type = ChordType.fromMahaChordType(originalType),
    onBass = NoteName.fromMahaChordRoot(originalOnBass)
)

/**
 * The stored accidental decides the spelling. When that code maps to no accidental, the key
 * decides instead.
 */
fun NoteName.toUniqueNoteName(mahaAccidental: Long,key: Key): UniqueNoteName = when(val accidental = SingleAccidental.fromMahaAccidental(mahaAccidental))
{
    null      -> toUnique(key)
    else-> toUnique(accidental)
}

fun AudioAnalysisDataV1Chord.toOriginalChord(): Chord = Chord(
    root = NoteName.fromMahaChordRoot(mahaRoot) ?: throw CoreError.FailedToDecode,
    type = ChordType.fromMahaChordType(mahaType),
    onBass = NoteName.fromMahaChordRoot(mahaOnBass)
)

fun AudioAnalysisDataV1Chord.toUniqueChord(key: Key): UniqueChord? {
    val root = NoteName.fromMahaChordRoot(root) ?: throw CoreError.FailedToDecode
    val type = ChordType.fromMahaChordType(type)
    val onBass = NoteName.fromMahaChordRoot(onBass)

    val newChord = Chord(root, type, onBass)
    if(newChord == toChord())
    {
        //Chordが同じならuniqueChordもnull
        return null
    }

    if(newChord == toOriginalChord())
    {
        //mahaで変換した場合も、Chordが同じならuniqueChordもnull
        return null
    }

    val uniqueRoot = root.toUniqueNoteName(accidentalRoot,key)
    // A chord with no on-bass note keeps a null bass, so the spelled chord has no bass either.
    val uniqueOnBass = onBass?.toUniqueNoteName(accidentalOnBass,key)

    return UniqueChord(uniqueRoot, type, uniqueOnBass)
}
