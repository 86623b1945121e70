/*
 * Defines the chord qualities as an enum whose companion object is also its kotlinx serializer, so
 * a ChordType is written and read as a bare integer equal to its ordinal rather than as a name.
 * The descriptor lists the same 39 names in declaration order, and the consistingSemitones getter
 * gives each type its offsets above the root. Because the ordinal is what gets stored, inserting,
 * removing or reordering a constant changes the meaning of data that was already encoded. The
 * suppression lets this file use EnumDescriptor from the serialization library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalratix.kotlinmusiccomponentlib

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor

/**
 * Enumeration for types of chord.
 */
@Serializable(with = ChordType.Companion::class)
enum class ChordType {
    Maj,
    Maj6,
    Maj7,
    Maj7_s11,
    Maj_9,
    Maj7_9,
    Maj6_9,

    aug,
    min,
    min6,
    min7,
    min7b5,
    min_9,
    min7_9,
    min7_11,
    minMaj7,
    minMaj7_9,
    dim,
    dim7,

    t7th,
    t7sus4,
    t7b5,
    t7_9,
    t7_s11,
    t7_13,
    t7_b9,
    t7_b13,
    t7_sharp9,
    Maj7aug,
    t7aug,

    t1plus8,
    t1plus5,
    sus4,
    t1plus2plus5,
    noChord,

    /**
     * The constants from here on follow noChord, so their ordinals start at 35; new types added
     * after minMaj7b5 keep every existing encoded number valid.
     */
    asterisk,
    Maj7b5,
    Majb5,
    minMaj7b5;

    /**
     * Companion object implementing the serializer; values are encoded by ordinal.
     */
    companion object : KSerializer<ChordType> {

        /**
         * An integer with no matching constant, such as a negative number or 39 or higher, yields
         * null and is turned into DecodeError.InvalidValue instead of a default type.
         */
        override fun deserialize(decoder: Decoder): ChordType =
            fromRawValue(decoder.decodeInt())
                ?: throw DecodeError.InvalidValue

        override fun serialize(encoder: Encoder, value: ChordType) {
            // Example: noChord sits after 7 Maj types, 12 minor/aug/dim types, 11 seventh types
            // and 4 simple types, so it is encoded as 34.
            encoder.encodeInt(value.ordinal)
        }

        /**
         * Uses a linear scan over all constants, which is enough for 39 entries; a direct values()
         * index lookup would also need an explicit range check.
         */
        private fun fromRawValue(rawValue: Int): ChordType? {
            for (chordType in values()) {
                if (chordType.ordinal == rawValue) {
                    return chordType
                }
            }
            return null
        }

        /**
         * The element count and the order of the addElement calls must stay in step with the
         * constant list, since the descriptor names index by ordinal.
         */
        override val descriptor: SerialDescriptor =
            EnumDescriptor("com.dalratix.kotlinmusiccomponentlib.ChordType", 39).apply {
                addElement("Maj", false)
                addElement("Maj6", false)
                addElement("Maj7", false)
                addElement("Maj7_s11", false)
                addElement("Maj_9", false)
                addElement("Maj7_9", false)
                addElement("Maj6_9", false)

                addElement("aug", false)
                addElement("min", false)
                addElement("min6", false)
                addElement("min7", false)
                addElement("min7b5", false)
                addElement("min_9", false)
                addElement("min7_9", false)
                addElement("min7_11", false)
                addElement("minMaj7", false)
                addElement("minMaj7_9", false)
                addElement("dim", false)
                addElement("dim7", false)

                addElement("t7th", false)
                addElement("t7sus4", false)
                addElement("t7b5", false)
                addElement("t7_9", false)
                addElement("t7_s11", false)
                addElement("t7_13", false)
                addElement("t7_b9", false)
                addElement("t7_b13", false)
                addElement("t7_sharp9", false)
                addElement("Maj7aug", false)
                addElement("t7aug", false)

                addElement("t1plus8", false)
                addElement("t1plus5", false)
                addElement("sus4", false)
                addElement("t1plus2plus5", false)
                addElement("noChord", false)
                addElement("asterisk", false)
                addElement("Maj7b5", false)
                addElement("Majb5", false)
                addElement("minMaj7b5", false)
            }
    }

    /**
     * Semitone offsets from the root which make up this chord.
     */
    val consistingSemitones: List<Long>
        get() {
            // Each non-empty list starts at 0 for the root and rises; Chord.getConsistingNoteNames
            // adds each offset to the root, so Maj7 on a C root gives offsets 0, 4, 7, 11.
            return when (this) {
                ChordType.Maj -> listOf(0L, 4L, 7L)
                ChordType.Maj6 -> listOf(0L, 4L, 7L, 9L)
                ChordType.Maj7 -> listOf(0L, 4L, 7L, 11L)
                ChordType.Maj7_s11 -> listOf(0L, 2L, 4L, 6L, 7L, 11L)
                ChordType.Maj_9 -> listOf(0L, 2L, 4L, 7L)
                ChordType.Maj7_9 -> listOf(0L, 2L, 4L, 7L, 11L)
                ChordType.Maj6_9 -> listOf(0L, 2L, 4L, 7L, 9L)
                ChordType.aug -> listOf(0L, 4L, 8L)
                ChordType.min -> listOf(0L, 3L, 7L)
                ChordType.min6 -> listOf(0L, 3L, 7L, 9L)
                ChordType.min7 -> listOf(0L, 3L, 7L, 10L)
                ChordType.min7b5 -> listOf(0L, 3L, 6L, 10L)
                ChordType.min_9 -> listOf(0L, 2L, 3L, 7L)
                ChordType.min7_9 -> listOf(0L, 2L, 3L, 7L, 10L)
                ChordType.min7_11 -> listOf(0L, 2L, 3L, 5L, 7L, 10L)
                ChordType.minMaj7 -> listOf(0L, 3L, 7L, 11L)
                ChordType.minMaj7_9 -> listOf(0L, 2L, 3L, 7L, 11L)
                ChordType.dim -> listOf(0L, 3L, 6L)
                ChordType.dim7 -> listOf(0L, 3L, 6L, 9L)
                ChordType.t7th -> listOf(0L, 4L, 7L, 10L)
                ChordType.t7sus4 -> listOf(0L, 5L, 7L, 10L)
                ChordType.t7b5 -> listOf(0L, 4L, 6L, 10L)
                ChordType.t7_9 -> listOf(0L, 2L, 4L, 7L, 10L)
                ChordType.t7_s11 -> listOf(0L, 2L, 4L, 6L, 7L, 10L)
                ChordType.t7_13 -> listOf(0L, 4L, 7L, 9L, 10L)
                ChordType.t7_b9 -> listOf(0L, 1L, 4L, 7L, 10L)
                ChordType.t7_b13 -> listOf(0L, 4L, 7L, 8L, 10L)
                ChordType.t7_sharp9 -> listOf(0L, 3L, 4L, 7L, 10L)
                ChordType.Maj7aug -> listOf(0L, 4L, 8L, 11L)
                ChordType.t7aug -> listOf(0L, 4L, 8L, 10L)
                // Offsets are not reduced modulo 12: this one contains 12, so callers must not
                // assume every offset is below an octave.
                ChordType.t1plus8 -> listOf(0L, 12L)
                ChordType.t1plus5 -> listOf(0L, 7L)
                ChordType.sus4 -> listOf(0L, 5L, 7L)
                ChordType.t1plus2plus5 -> listOf(0L, 2L, 7L)
                // No notes, so getConsistingNoteNames starts from an empty list, and Chord's init
                // already drops any onBass for this type.
                ChordType.noChord -> listOf()
                ChordType.Maj7b5 -> listOf(0L, 4L, 6L, 11L)
                ChordType.Majb5 -> listOf(0L, 4L, 6L)
                ChordType.minMaj7b5 -> listOf(0L, 3L, 6L, 11L)
                // Also has no notes, but unlike noChord, Chord's init keeps its onBass.
                ChordType.asterisk -> listOf()
            }
        }
}
