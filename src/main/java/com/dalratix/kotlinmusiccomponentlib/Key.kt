/*
 * Models the 26 major and minor keys that have their own spelling here, and converts them to and
 * from key signatures, root note names and an integer wire format. Each property getter is a fixed
 * lookup over the constants. The two companion `from` functions run the other way, folding
 * enharmonic roots and signatures beyond six accidentals onto one of the 26 constants. For every
 * constant k, both `from(k.root, k.type)` and `from(k.keySignature, k.type)` return k again. The
 * companion is also the kotlinx.serialization serializer: it writes and reads each constant as an
 * index from 0 to 25 in declaration order, and its descriptor lists the names in that same order.
 * The suppressed visibility warnings let this file use `EnumDescriptor` from the library's
 * internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor

/**
 * Musical key representation (e.g., `C Major`, `A Minor`, etc).
 */
@Serializable(with = Key.Companion::class)
enum class Key {
    /** C Major */
    CMajor,

    /** Db Major */
    DfMajor,

    /** D Major */
    DMajor,

    /** Eb Major */
    EfMajor,

    /** E Major */
    EMajor,

    /** F Major */
    FMajor,

    /** F# Major */
    FsMajor,

    /** Gb Major */
    GfMajor,

    /** G Major */
    GMajor,

    /** Ab Major */
    AfMajor,

    /** A Major */
    AMajor,

    /** Bb Major */
    BfMajor,

    /** B Major */
    BMajor,

    /** C Minor */
    CMinor,

    /** C# Minor */
    CsMinor,

    /** D Minor */
    DMinor,

    /** D# Minor */
    DsMinor,

    /** Eb Minor */
    EfMinor,

    /** E Minor */
    EMinor,

    /** F Minor */
    FMinor,

    /** F# Minor */
    FsMinor,

    /** G Minor */
    GMinor,

    /** G# Minor */
    GsMinor,

    /** A Minor */
    AMinor,

    /** Bb Minor */
    BfMinor,

    /** B Minor */
    BMinor;

    /** Key signature for this [Key] */
    public val keySignature: KeySignature
        get() = when (this) {
            // Relative major and minor keys share a signature. For example, CMajor and AMinor both
            // give NoSharpOrFlat, and DfMajor and BfMinor both give Flat5. A signature alone
            // therefore cannot pick a Key, so the companion's `from(keySignature, type)` also
            // needs the KeyType to choose between the two.
            CMajor -> KeySignature.NoSharpOrFlat
            DfMajor -> KeySignature.Flat5
            DMajor -> KeySignature.Sharp2
            EfMajor -> KeySignature.Flat3
            EMajor -> KeySignature.Sharp4
            FMajor -> KeySignature.Flat1
            FsMajor -> KeySignature.Sharp6
            GfMajor -> KeySignature.Flat6
            GMajor -> KeySignature.Sharp1
            AfMajor -> KeySignature.Flat4
            AMajor -> KeySignature.Sharp3
            BfMajor -> KeySignature.Flat2
            BMajor -> KeySignature.Sharp5
            CMinor -> KeySignature.Flat3
            CsMinor -> KeySignature.Sharp4
            DMinor -> KeySignature.Flat1
            DsMinor -> KeySignature.Sharp6
            EfMinor -> KeySignature.Flat6
            EMinor -> KeySignature.Sharp1
            FMinor -> KeySignature.Flat4
            FsMinor -> KeySignature.Sharp3
            GMinor -> KeySignature.Flat2
            GsMinor -> KeySignature.Sharp5
            AMinor -> KeySignature.NoSharpOrFlat
            BfMinor -> KeySignature.Flat5
            BMinor -> KeySignature.Sharp2
        }

    /** Key type for this [Key] */
    public val type: KeyType
        get() = when (this) {
            // Exactly 13 constants fall in each branch. Because this when has no else, adding a
            // constant without listing it here fails to compile rather than silently taking a
            // type.
            CMinor, CsMinor, DMinor, DsMinor, EfMinor, EMinor, FMinor, FsMinor, GMinor, GsMinor, AMinor, BfMinor, BMinor -> KeyType.Minor
            CMajor, DfMajor, DMajor, EfMajor, EMajor, FMajor, FsMajor, GfMajor, GMajor, AfMajor, AMajor, BfMajor, BMajor -> KeyType.Major
        }

    /** Root for this [Key] */
    public val root: UniqueNoteName
        get() = when (this) {
            // Major and minor keys on the same letter share a root, so CMajor and CMinor both
            // return C. The root never tells the type apart, which is why the companion's
            // `from(root, type)` takes the type as a separate argument.
            CMinor -> C
            CsMinor -> Cs
            CMajor -> C
            DfMajor -> Df
            DMajor -> D
            DMinor -> D
            DsMinor -> Ds
            EfMajor -> Ef
            EfMinor -> Ef
            EMajor -> E
            EMinor -> E
            FMinor -> F
            FMajor -> F
            FsMajor -> Fs
            FsMinor -> Fs
            GfMajor -> Gf
            GMajor -> G
            GMinor -> G
            GsMinor -> Gs
            AfMajor -> Af
            AMajor -> A
            AMinor -> A
            BfMajor -> Bf
            BfMinor -> Bf
            BMinor -> B
            BMajor -> B
        }

    /** Companion object, also serving as the serializer of [Key] */
    public companion object : KSerializer<Key> {
        /**
         * The size passed, 26, equals both the number of `addElement` calls below and the number
         * of constants.
         */
        override val descriptor: SerialDescriptor =
            EnumDescriptor("com.dalratix.kotlinmusiccomponentlib.Key", 26).apply {
                // Elements are added in the same order as the indices that `serialize` writes, so
                // element i names the constant encoded as i: CMajor is element 0 and BMinor is
                // element 25.
                addElement("CMajor", false)
                addElement("DfMajor", false)
                addElement("DMajor", false)
                addElement("EfMajor", false)
                addElement("EMajor", false)
                addElement("FMajor", false)
                addElement("FsMajor", false)
                addElement("GfMajor", false)
                addElement("GMajor", false)
                addElement("AfMajor", false)
                addElement("AMajor", false)
                addElement("BfMajor", false)
                addElement("BMajor", false)
                addElement("CMinor", false)
                addElement("CsMinor", false)
                addElement("DMinor", false)
                addElement("DsMinor", false)
                addElement("EfMinor", false)
                addElement("EMinor", false)
                addElement("FMinor", false)
                addElement("FsMinor", false)
                addElement("GMinor", false)
                addElement("GsMinor", false)
                addElement("AMinor", false)
                addElement("BfMinor", false)
                addElement("BMinor", false)
            }

        /**
         * Get a [Key] from [root] [UniqueNoteName] and [KeyType].
         * @param root Root note.
         * @param type Key type.
         * @return [Key]
         */
        public fun from(root: UniqueNoteName, type: KeyType): Key =
            when (type) {
                // A root that has no major Key in its own spelling is folded onto its enharmonic
                // partner: Cs gives DfMajor, Ds gives EfMajor, Gs gives AfMajor and As gives
                // BfMajor. Fs and Gf each have their own constant, so those two spellings are
                // kept.
                KeyType.Major -> {
                    when (root) {
                        C -> CMajor
                        Cs -> DfMajor
                        Df -> DfMajor
                        D -> DMajor
                        Ds -> EfMajor
                        Ef -> EfMajor
                        E -> EMajor
                        F -> FMajor
                        Fs -> FsMajor
                        Gf -> GfMajor
                        G -> GMajor
                        Gs -> AfMajor
                        Af -> AfMajor
                        A -> AMajor
                        As -> BfMajor
                        Bf -> BfMajor
                        B -> BMajor
                    }
                }

                // The minor table folds the other way for most pairs: Df gives CsMinor, Gf gives
                // FsMinor and Af gives GsMinor, while As still gives BfMinor. Ds and Ef keep their
                // own DsMinor and EfMinor. Because of this folding, a root can come back
                // respelled, so `from(Cs, Major).root` is Df, not Cs.
                KeyType.Minor -> {
                    when (root) {
                        C -> CMinor
                        Cs -> CsMinor
                        Df -> CsMinor
                        D -> DMinor
                        Ds -> DsMinor
                        Ef -> EfMinor
                        E -> EMinor
                        F -> FMinor
                        Fs -> FsMinor
                        Gf -> FsMinor
                        G -> GMinor
                        Gs -> GsMinor
                        Af -> GsMinor
                        A -> AMinor
                        As -> BfMinor
                        Bf -> BfMinor
                        B -> BMinor
                    }
                }
            }

        /**
         * Get a [Key] from its [KeySignature] and [KeyType].
         * @param keySignature [KeySignature].
         * @param type [KeyType].
         * @return [Key].
         */
        public fun from(keySignature: KeySignature, type: KeyType): Key =
            when (type) {
                // Up to six accidentals, each signature has its own major key. Past that, each
                // further flat keeps stepping a fifth down and each further sharp a fifth up,
                // using the spellings available here. So Flat7 gives BMajor, one fifth below
                // GfMajor, and Sharp7 gives DfMajor, one fifth above FsMajor.
                KeyType.Major -> {
                    when (keySignature) {
                        KeySignature.Flat1 -> FMajor
                        KeySignature.Flat2 -> BfMajor
                        KeySignature.Flat3 -> EfMajor
                        KeySignature.Flat4 -> AfMajor
                        KeySignature.Flat5 -> DfMajor
                        KeySignature.Flat6 -> GfMajor
                        KeySignature.Flat7 -> BMajor
                        KeySignature.Flat8 -> EMajor
                        KeySignature.Flat9 -> AMajor
                        KeySignature.Flat10 -> DMajor
                        KeySignature.Flat11 -> GMajor
                        // After twelve steps the cycle closes, so Flat12 and Sharp12 both land on
                        // CMajor, the same as NoSharpOrFlat. Flat13 and Flat14 then repeat Flat1
                        // and Flat2, and Sharp13 and Sharp14 repeat Sharp1 and Sharp2.
                        KeySignature.Flat12 -> CMajor
                        KeySignature.Flat13 -> FMajor
                        KeySignature.Flat14 -> BfMajor
                        KeySignature.NoSharpOrFlat -> CMajor
                        KeySignature.Sharp14 -> DMajor
                        KeySignature.Sharp13 -> GMajor
                        KeySignature.Sharp12 -> CMajor
                        KeySignature.Sharp11 -> FMajor
                        KeySignature.Sharp10 -> BfMajor
                        KeySignature.Sharp9 -> EfMajor
                        KeySignature.Sharp8 -> AfMajor
                        KeySignature.Sharp7 -> DfMajor
                        KeySignature.Sharp6 -> FsMajor
                        KeySignature.Sharp5 -> BMajor
                        KeySignature.Sharp4 -> EMajor
                        KeySignature.Sharp3 -> AMajor
                        KeySignature.Sharp2 -> DMajor
                        KeySignature.Sharp1 -> GMajor
                    }
                }

                // The minor table walks the same cycle starting from AMinor at NoSharpOrFlat. Each
                // entry is therefore the relative minor of the major entry for the same signature.
                // For example, Flat3 gives EfMajor above and CMinor here, and Flat7 gives BMajor
                // above and GsMinor here.
                KeyType.Minor -> {
                    when (keySignature) {
                        KeySignature.Flat1 -> DMinor
                        KeySignature.Flat2 -> GMinor
                        KeySignature.Flat3 -> CMinor
                        KeySignature.Flat4 -> FMinor
                        KeySignature.Flat5 -> BfMinor
                        KeySignature.Flat6 -> EfMinor
                        KeySignature.Flat7 -> GsMinor
                        KeySignature.Flat8 -> CsMinor
                        KeySignature.Flat9 -> FsMinor
                        KeySignature.Flat10 -> BMinor
                        KeySignature.Flat11 -> EMinor
                        KeySignature.Flat12 -> AMinor
                        KeySignature.Flat13 -> DMinor
                        KeySignature.Flat14 -> GMinor
                        KeySignature.NoSharpOrFlat -> AMinor
                        KeySignature.Sharp14 -> BMinor
                        KeySignature.Sharp13 -> EMinor
                        KeySignature.Sharp12 -> AMinor
                        KeySignature.Sharp11 -> DMinor
                        KeySignature.Sharp10 -> GMinor
                        KeySignature.Sharp9 -> CMinor
                        KeySignature.Sharp8 -> FMinor
                        KeySignature.Sharp7 -> BfMinor
                        KeySignature.Sharp6 -> DsMinor
                        KeySignature.Sharp5 -> GsMinor
                        KeySignature.Sharp4 -> CsMinor
                        KeySignature.Sharp3 -> FsMinor
                        KeySignature.Sharp2 -> BMinor
                        KeySignature.Sharp1 -> EMinor
                    }
                }
            }

        /** Encodes a [Key] as its integer index. */
        override fun serialize(encoder: Encoder, value: Key) {
            // Indices are listed explicitly rather than taken from the ordinal, so reordering the
            // constants would not change the encoded values. They currently equal declaration
            // order, running from 0 for CMajor to 25 for BMinor.
            val index = when (value) {
                CMajor -> 0
                DfMajor -> 1
                DMajor -> 2
                EfMajor -> 3
                EMajor -> 4
                FMajor -> 5
                FsMajor -> 6
                GfMajor -> 7
                GMajor -> 8
                AfMajor -> 9
                AMajor -> 10
                BfMajor -> 11
                BMajor -> 12
                CMinor -> 13
                CsMinor -> 14
                DMinor -> 15
                DsMinor -> 16
                EfMinor -> 17
                EMinor -> 18
                FMinor -> 19
                FsMinor -> 20
                GMinor -> 21
                GsMinor -> 22
                AMinor -> 23
                BfMinor -> 24
                BMinor -> 25
            }
            // Only the integer is written, not the name, so stored data depends on this numbering
            // staying fixed and matching both `deserialize` and the descriptor's element order.
            encoder.encodeInt(index)
        }

        /** Decodes a [Key] from its integer index. */
        @Throws(DecodeError.InvalidValue::class)
        override fun deserialize(decoder: Decoder): Key =
            when (decoder.decodeInt()) {
                // This table must stay the exact inverse of `serialize`. Any decoded value outside
                // 0 to 25, including negatives, reaches the else branch and throws
                // `DecodeError.InvalidValue` instead of falling back to a default Key.
                0 -> CMajor
                1 -> DfMajor
                2 -> DMajor
                3 -> EfMajor
                4 -> EMajor
                5 -> FMajor
                6 -> FsMajor
                7 -> GfMajor
                8 -> GMajor
                9 -> AfMajor
                10 -> AMajor
                11 -> BfMajor
                12 -> BMajor
                13 -> CMinor
                14 -> CsMinor
                15 -> DMinor
                16 -> DsMinor
                17 -> EfMinor
                18 -> EMinor
                19 -> FMinor
                20 -> FsMinor
                21 -> GMinor
                22 -> GsMinor
                23 -> AMinor
                24 -> BfMinor
                25 -> BMinor
                else -> throw DecodeError.InvalidValue
            }
    }
}
