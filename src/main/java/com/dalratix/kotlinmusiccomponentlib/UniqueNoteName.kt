/*
 * An enum that spells each of the twelve pitch classes with an explicit accidental, so enharmonic
 * pairs such as As and Bf stay distinct where NoteName merges them into one value. The companion
 * object turns a NoteName into a spelled name, either from a given SingleAccidental or from the
 * spelling table of a Key, and noteName collapses a spelled name back to its NoteName. The same
 * companion is the KSerializer for the enum, writing each constant as a fixed integer code and
 * reading it back.
 */
package com.dalratix.kotlinmusiccomponentlib

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// note namesのうち、AsとBfを区別するもの
@Keep
@Serializable(with = UniqueNoteName.Companion::class)
enum class UniqueNoteName {
    /**
     * Seven naturals plus both spellings of five black keys give 17 constants, which is why the
     * integer codes run from 0 to 16.
     */
    C, Cs, Df, D, Ds, Ef, E, F, Fs, Gf, G, Gs, Af, A, As, Bf, B;

    // 列挙子を整数として直列化する
    @Serializer(forClass = UniqueNoteName::class)
    companion object : KSerializer<UniqueNoteName> {
        /**
         * Naturals ignore the accidental, while black keys take it into account, so (AsBf, Sharp)
         * gives As and (AsBf, Flat) gives Bf. Because this when is an expression with no else
         * branch, a new NoteName or SingleAccidental value will not compile until it is handled
         * here.
         */
        fun from(noteName: NoteName, singleAccidental: SingleAccidental) = when (noteName) {
            NoteName.C -> UniqueNoteName.C
            NoteName.CsDf -> when (singleAccidental) {
                SingleAccidental.Sharp -> UniqueNoteName.Cs
                SingleAccidental.Flat -> UniqueNoteName.Df
            }
            NoteName.D -> UniqueNoteName.D
            NoteName.DsEf -> when (singleAccidental) {
                SingleAccidental.Sharp -> UniqueNoteName.Ds
                SingleAccidental.Flat -> UniqueNoteName.Ef
            }
            NoteName.E -> UniqueNoteName.E
            NoteName.F -> UniqueNoteName.F
            NoteName.FsGf -> when (singleAccidental) {
                SingleAccidental.Sharp -> UniqueNoteName.Fs
                SingleAccidental.Flat -> UniqueNoteName.Gf
            }
            NoteName.G -> UniqueNoteName.G
            NoteName.GsAf -> when (singleAccidental) {
                SingleAccidental.Sharp -> UniqueNoteName.Gs
                SingleAccidental.Flat -> UniqueNoteName.Af
            }
            NoteName.A -> UniqueNoteName.A
            NoteName.AsBf -> when (singleAccidental) {
                SingleAccidental.Sharp -> UniqueNoteName.As
                SingleAccidental.Flat -> UniqueNoteName.Bf
            }
            NoteName.B -> UniqueNoteName.B
        }

        /**
         * Naturals resolve directly, and black keys are looked up in the key's spelling table, so
         * (FsGf, DMajor) gives Fs but (FsGf, FMajor) gives Gf. Every table below has all five
         * black-key names, so the AssertionError is reached only by a NoteName value that is
         * neither listed above nor in the table.
         */
        fun from(noteName: NoteName, key: Key) = when (noteName) {
            NoteName.C -> UniqueNoteName.C
            NoteName.D -> UniqueNoteName.D
            NoteName.E -> UniqueNoteName.E
            NoteName.F -> UniqueNoteName.F
            NoteName.G -> UniqueNoteName.G
            NoteName.A -> UniqueNoteName.A
            NoteName.B -> UniqueNoteName.B
            else -> toUniqueTable(key)[noteName] ?: throw AssertionError()
        }

        /**
         * Each Key maps to a fresh five-entry map on every call, and major keys share a branch
         * with a minor key. The when has no else branch, so adding a Key constant forces a new
         * table here.
         */
        private fun toUniqueTable(key: Key) = when (key) {
            // Every black key is spelled flat except FsGf, which becomes Fs.
            Key.CMajor, Key.AMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Fs,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            Key.DfMajor, Key.BfMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Gf,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            // Here CsDf, FsGf and GsAf take sharps, while DsEf and AsBf stay Ef and Bf.
            Key.DMajor, Key.BMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Cs,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Fs,
                NoteName.GsAf to UniqueNoteName.Gs,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            Key.EfMajor, Key.CMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Gf,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            // All five black keys are spelled sharp, giving the same table as BMajor/GsMinor.
            Key.EMajor, Key.CsMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Cs,
                NoteName.DsEf to UniqueNoteName.Ds,
                NoteName.FsGf to UniqueNoteName.Fs,
                NoteName.GsAf to UniqueNoteName.Gs,
                NoteName.AsBf to UniqueNoteName.As
            )
            Key.FMajor, Key.DMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Gf,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            Key.FsMajor, Key.EfMinor,
            Key.GfMajor, Key.DsMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Gf,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            // Only CsDf and FsGf take sharps here, and the rest are flats.
            Key.GMajor, Key.EMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Cs,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Fs,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            Key.AfMajor, Key.FMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Gf,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            // Every black key is spelled sharp except AsBf, which stays Bf.
            Key.AMajor, Key.FsMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Cs,
                NoteName.DsEf to UniqueNoteName.Ds,
                NoteName.FsGf to UniqueNoteName.Fs,
                NoteName.GsAf to UniqueNoteName.Gs,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            Key.BfMajor, Key.GMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Df,
                NoteName.DsEf to UniqueNoteName.Ef,
                NoteName.FsGf to UniqueNoteName.Gf,
                NoteName.GsAf to UniqueNoteName.Af,
                NoteName.AsBf to UniqueNoteName.Bf
            )
            Key.BMajor, Key.GsMinor -> mapOf(
                NoteName.CsDf to UniqueNoteName.Cs,
                NoteName.DsEf to UniqueNoteName.Ds,
                NoteName.FsGf to UniqueNoteName.Fs,
                NoteName.GsAf to UniqueNoteName.Gs,
                NoteName.AsBf to UniqueNoteName.As
            )
        }

        /**
         * The codes are written out literally rather than taken from ordinal, so reordering the
         * enum constants leaves stored data unchanged. The codes must stay in step with the table
         * in deserialize.
         */
        override fun serialize(encoder: Encoder, value: UniqueNoteName) {
            encoder.encodeInt(
                when (value) {
                    UniqueNoteName.C -> 0
                    UniqueNoteName.Cs -> 1
                    UniqueNoteName.Df -> 2
                    UniqueNoteName.D -> 3
                    UniqueNoteName.Ds -> 4
                    UniqueNoteName.Ef -> 5
                    UniqueNoteName.E -> 6
                    UniqueNoteName.F -> 7
                    UniqueNoteName.Fs -> 8
                    UniqueNoteName.Gf -> 9
                    UniqueNoteName.G -> 10
                    UniqueNoteName.Gs -> 11
                    UniqueNoteName.Af -> 12
                    UniqueNoteName.A -> 13
                    UniqueNoteName.As -> 14
                    UniqueNoteName.Bf -> 15
                    UniqueNoteName.B -> 16
                }
            )
        }

        /**
         * This is the inverse of serialize, and any integer outside 0..16, such as -1 or 17,
         * throws DecodeError.InvalidValue instead of returning a value.
         */
        @Throws(DecodeError.InvalidValue::class)
        override fun deserialize(decoder: Decoder): UniqueNoteName = when (decoder.decodeInt()) {
            0 -> UniqueNoteName.C
            1 -> UniqueNoteName.Cs
            2 -> UniqueNoteName.Df
            3 -> UniqueNoteName.D
            4 -> UniqueNoteName.Ds
            5 -> UniqueNoteName.Ef
            6 -> UniqueNoteName.E
            7 -> UniqueNoteName.F
            8 -> UniqueNoteName.Fs
            9 -> UniqueNoteName.Gf
            10 -> UniqueNoteName.G
            11 -> UniqueNoteName.Gs
            12 -> UniqueNoteName.Af
            13 -> UniqueNoteName.A
            14 -> UniqueNoteName.As
            15 -> UniqueNoteName.Bf
            16 -> UniqueNoteName.B
            else -> throw DecodeError.InvalidValue
        }
    }

    /**
     * This merges the two spellings of each black key, so Cs and Df both give CsDf. For every
     * pair, from(n, accidental).noteName returns n again.
     */
    val noteName get() = when (this) {
        UniqueNoteName.C -> NoteName.C
        UniqueNoteName.Cs, UniqueNoteName.Df -> NoteName.CsDf
        UniqueNoteName.D -> NoteName.D
        UniqueNoteName.Ds, UniqueNoteName.Ef -> NoteName.DsEf
        UniqueNoteName.E -> NoteName.E
        UniqueNoteName.F -> NoteName.F
        UniqueNoteName.Fs, UniqueNoteName.Gf -> NoteName.FsGf
        UniqueNoteName.G -> NoteName.G
        UniqueNoteName.Gs, UniqueNoteName.Af -> NoteName.GsAf
        UniqueNoteName.A -> NoteName.A
        UniqueNoteName.As, UniqueNoteName.Bf -> NoteName.AsBf
        UniqueNoteName.B -> NoteName.B
    }
}
