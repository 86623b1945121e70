/*
 * Wraps a native chord-to-note engine whose handle is created when the object is built and
 * released by close. Chords go out as protobuf messages encoded to bytes across JNI, and results
 * come back as bytes decoded into a Kotlin Result. Callers must call setInputChords, then
 * detectNoteSet, then getNotes. After close the same destroyed handle would still be passed to
 * every native call.
 */
package com.dalratix.sp_front.ralrerix.arrangenotecreator.chordtonoteconverter

import dalreto.BridgeChordToNoteResult
import dalreto.ChordRoot
import dalreto.Chords
import dalreto.Chord2 as ProtoChord
import dalreto.ChordType as ProtoChordType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import music.chord2.ChordDegree
import com.dalratix.kotlinmusiccomponentlib.ChordType
import music.chord2.Chord2
import java.io.Closeable
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class BridgeChordToNote : Closeable {
    /**
     * Each instance owns exactly one native object, allocated eagerly in the initializer.
     */
    private val ref = createJNI()

    private external fun createJNI(): Long

    private external fun destroyJNI(ref: Long)

    private external fun detectNoteSetJNI(ref: Long)

    private external fun getNotesJNI(ref: Long): ByteArray

    private external fun setInputChordsJNI(ref: Long, chordsSource: ByteArray)

    fun detectNoteSet() {
        detectNoteSetJNI(ref)
    }

    data class Result(val leftNotes: List<Long>, val rightNotes: List<List<Long>>, val count: Long) :
        DeepCopyable {
        /**
         * The data class copy is shallow, so the copy shares its lists with the original.
         */
        override fun deepCopy(): Result = copy()
    }

    fun getNotes(): Result {
        val result =
            BridgeChordToNoteResult.decodeFromByteArray(getNotesJNI(ref))

        return result.toKotlinResult()
    }

    fun setInputChords(chords: List<Chord2>) {
        val kotlinChords = Chords(
            chords = chords.map { it.toPBCChord() },
            count = chords.size.toLong(),
        )

        setInputChordsJNI(ref, kotlinChords.encodeToByteArray())
    }

    override fun close() {
        destroyJNI(ref)
    }
}

private fun Chord2.toPBCChord(): ProtoChord = ProtoChord(
    root = root.toPBCIChordRoot(),
    type = type.toPBCIChordType(),
    onBass = onBass.toPBCIChordRoot()
)

/**
 * Maps by numeric index, so the protobuf ChordRoot numbering must match chordIndex.
 */
private fun ChordDegree.toPBCIChordRoot(): ChordRoot = ChordRoot.fromValue(chordIndex())

/**
 * Relies on declaration order: reordering ChordType's constants would silently shift every mapped
 * type.
 */
private fun ChordType.toPBCIChordType(): ProtoChordType =
    ProtoChordType.fromValue(this.ordinal)

/**
 * Each rightNotes entry is a wrapper message; int64s unwraps it to a plain list of longs.
 */
private fun BridgeChordToNoteResult.toKotlinResult(): BridgeChordToNote.Result =
    BridgeChordToNote.Result(
        leftNotes,
        rightNotes.map { it.int64s },
        count,
    )
