package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

/**
 * Every construction runs the init block, including copy() and deepCopy(), so a copy never keeps
 * an on-bass equal to its root.
 */
@Serializable
data class Chord(
    var root: NoteName,
    var type: ChordType,
    var onBass: NoteName? = null
) : DeepCopyable {

    init {
        // An on-bass equal to the root, or on a no-chord, carries no information.
        if (root == onBass || type == ChordType.noChord) {
            // Clearing it makes equality and hashing treat such a chord like the same chord with
            // no on-bass.
            onBass = null
        }
    }

    /**
     * DeepCopyable conformance.
     */
    override fun deepCopy(): Chord =
        copy(root = root, type = type, onBass = onBass)

    /**
     * Array of actual note names which make up this chord.
     */
    fun getConsistingNoteNames(): NoteNamesInChord =
        NoteNamesInChord.from(
            normalNotes = type.consistingSemitones.map { root.adding(semitone = it) }.toMutableList(),
            onBass = onBass
        )

    /**
     * Returns its unique expression name in the given Key environment.
     * @param key A environment Key this chord is supposed to be played.
     */
    fun toUnique(key: Key): UniqueChord =
        UniqueChord(
            root = root.toUnique(key),
            type = type,
            onBass = onBass?.toUnique(key)
        )
}
