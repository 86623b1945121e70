/*
 * Models the twelve pitch classes of an octave as an enum whose ordinal is its semitone distance
 * above C, and serializes each one as that same integer from 0 to 11. Transposition is modular
 * arithmetic on the ordinal. Spelling a note against a key or a single accidental is handed to
 * UniqueNoteName.
 */
package com.dalratix.kotlinmusiccomponentlib

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = NoteName.Companion::class)
enum class NoteName {
    C,
    CsDf,
    D,
    DsEf,
    E,
    F,
    FsGf,
    G,
    GsAf,
    A,
    AsBf,
    B;

    fun toUnique(key: Key): UniqueNoteName =
        UniqueNoteName.from(this, key)

    fun toUnique(singleAccidental: SingleAccidental): UniqueNoteName =
        UniqueNoteName.from(this, singleAccidental)

    private val longValue: Long
        get() = this.ordinal.toLong()

    /**
     * Folds any positive or negative shift into 0..11 before adding, so the index never goes
     * negative. For B.adding(-1): -1 % 12 is -1, plus 12 gives 11, and (11 + 11) % 12 = 10, which
     * is AsBf.
     */
    fun adding(semitone: Long): NoteName {
        val shift = (semitone % 12 + 12) % 12
        return fromLong((this.longValue + shift) % 12)
    }

    val distanceFromC: Long
        get() = this.longValue

    @Serializer(forClass = NoteName::class)
    companion object : KSerializer<NoteName> {
        @Throws(DecodeError.InvalidValue::class)
        override fun deserialize(decoder: Decoder): NoteName = when (decoder.decodeInt()) {
            0 -> C
            1 -> CsDf
            2 -> D
            3 -> DsEf
            4 -> E
            5 -> F
            6 -> FsGf
            7 -> G
            8 -> GsAf
            9 -> A
            10 -> AsBf
            11 -> B
            else -> throw DecodeError.InvalidValue
        }

        override fun serialize(encoder: Encoder, value: NoteName) {
            encoder.encodeInt(
                when (value) {
                    C -> 0
                    CsDf -> 1
                    D -> 2
                    DsEf -> 3
                    E -> 4
                    F -> 5
                    FsGf -> 6
                    G -> 7
                    GsAf -> 8
                    A -> 9
                    AsBf -> 10
                    B -> 11
                }
            )
        }

        private fun fromLong(value: Long): NoteName = NoteName.values()[value.toInt()]
    }
}
