/*
 * Holds a key-aware chord, converts to and from the key-free Chord, and clears a bass note that
 * repeats the root or sits on noChord.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

/**
 * Key を考慮したコード。
 */
@Serializable
data class UniqueChord(var root: UniqueNoteName, var type: ChordType, var onBass: UniqueNoteName? = null) :
    DeepCopyable {
    init {
        // For example, root C with bass C, or any bass with noChord, leaves onBass null.
        if (root == onBass || type == ChordType.noChord) {
            onBass = null
        }
    }

    /**
     * Drops the key by mapping each note to its noteName; an absent bass stays null.
     */
    val unUnique: Chord get() = Chord(
        this.root.noteName,
        this.type,
        this.onBass?.noteName,
    )

    companion object {
        fun fromChord(chord: Chord, key: Key): UniqueChord {
            val root = chord.root.toUnique(key)
            val onBass = chord.onBass?.toUnique(key)
            // The on-bass note is assigned again after construction, so it is kept even where init cleared it
            return UniqueChord(root, chord.type, onBass).apply {
                this.onBass = onBass
            }
        }
    }

    /**
     * copy goes through the constructor, so init runs again on the copied values.
     */
    override fun deepCopy(): UniqueChord {
        return copy()
    }

}
