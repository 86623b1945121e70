/*
 * Maps integer codes 0 to 87 to named pitch singletons so pbandk can read and write them as a
 * protobuf-style enum. Each named object fixes one code and one name. The Resolver companion's
 * fromValue searches the lazily built values list and wraps any code with no match in a new
 * PitchUnknown. Equality, hashing and toString all depend on the code alone, or on the code plus
 * an optional name, so a known and an unknown instance with the same code compare equal.
 */
package app.model3

import pbandk.Message

/**
 * value is the wire code that pbandk reads and writes. name is null only for PitchUnknown, because
 * every named object passes one.
 */
sealed class Pitch(
    override val value: Int,
    open val name: String? = null,
) : Message.Enum {
    /**
     * Equality ignores the subtype and the name, so PitchUnknown(60) equals PitchA4. This matters
     * because fromValue returns a new PitchUnknown on each call, and two such results with the
     * same code still compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Pitch && other.value == this.value

    /**
     * Hashes the same Int that equals compares, so instances that are equal also hash the same in
     * sets and maps.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        // A null name prints as UNRECOGNIZED. For example, PitchUnknown(88) prints as
        // "PBSplitpointValue.UNRECOGNIZED(value=88)" and PitchA4 prints as
        // "PBSplitpointValue.A4(value=60)".
        return "PBSplitpointValue.${name ?: "UNRECOGNIZED"}(value=$value)"
    }

    /**
     * The codes step by 12 for each octave digit of the same letter: A0 is 12, A1 is 24 and so on
     * up to A6 at 84. Neighbouring names differ by 1, so B_FLAT_0 is 13 and B0 is 14.
     */
    object PitchA0 : Pitch(12, name = "A0")

    object PitchA1 : Pitch(24, name = "A1")

    object PitchA2 : Pitch(36, name = "A2")

    object PitchA3 : Pitch(48, name = "A3")

    object PitchA4 : Pitch(60, name = "A4")

    object PitchA5 : Pitch(72, name = "A5")

    object PitchA6 : Pitch(84, name = "A6")

    object PitchAFlat0 : Pitch(11, name = "A_FLAT_0")

    object PitchAFlat1 : Pitch(23, name = "A_FLAT_1")

    object PitchAFlat2 : Pitch(35, name = "A_FLAT_2")

    object PitchAFlat3 : Pitch(47, name = "A_FLAT_3")

    object PitchAFlat4 : Pitch(59, name = "A_FLAT_4")

    object PitchAFlat5 : Pitch(71, name = "A_FLAT_5")

    object PitchAFlat6 : Pitch(83, name = "A_FLAT_6")

    /**
     * The lowest codes 0, 1 and 2 belong to the three MINUS_1 names. C0 follows at 3, so the
     * octave digit goes up at each C rather than at each A.
     */
    object PitchAMinus1 : Pitch(0, name = "A_MINUS_1")

    object PitchB0 : Pitch(14, name = "B0")

    object PitchB1 : Pitch(26, name = "B1")

    object PitchB2 : Pitch(38, name = "B2")

    object PitchB3 : Pitch(50, name = "B3")

    object PitchB4 : Pitch(62, name = "B4")

    object PitchB5 : Pitch(74, name = "B5")

    object PitchB6 : Pitch(86, name = "B6")

    object PitchBFlat0 : Pitch(13, name = "B_FLAT_0")

    object PitchBFlat1 : Pitch(25, name = "B_FLAT_1")

    object PitchBFlat2 : Pitch(37, name = "B_FLAT_2")

    object PitchBFlat3 : Pitch(49, name = "B_FLAT_3")

    object PitchBFlat4 : Pitch(61, name = "B_FLAT_4")

    object PitchBFlat5 : Pitch(73, name = "B_FLAT_5")

    object PitchBFlat6 : Pitch(85, name = "B_FLAT_6")

    object PitchBFlatMinus1 : Pitch(1, name = "B_FLAT__MINUS_1")

    object PitchBMinus1 : Pitch(2, name = "B_MINUS_1")

    object PitchC0 : Pitch(3, name = "C0")

    object PitchC1 : Pitch(15, name = "C1")

    object PitchC2 : Pitch(27, name = "C2")

    object PitchC3 : Pitch(39, name = "C3")

    object PitchC4 : Pitch(51, name = "C4")

    object PitchC5 : Pitch(63, name = "C5")

    object PitchC6 : Pitch(75, name = "C6")

    /**
     * C7 at 87 is the highest code, and no other name reaches the digit 7.
     */
    object PitchC7 : Pitch(87, name = "C7")

    object PitchCSharp0 : Pitch(4, name = "C_SHARP_0")

    object PitchCSharp1 : Pitch(16, name = "C_SHARP_1")

    object PitchCSharp2 : Pitch(28, name = "C_SHARP_2")

    object PitchCSharp3 : Pitch(40, name = "C_SHARP_3")

    object PitchCSharp4 : Pitch(52, name = "C_SHARP_4")

    object PitchCSharp5 : Pitch(64, name = "C_SHARP_5")

    object PitchCSharp6 : Pitch(76, name = "C_SHARP_6")

    object PitchD0 : Pitch(5, name = "D0")

    object PitchD1 : Pitch(17, name = "D1")

    object PitchD2 : Pitch(29, name = "D2")

    object PitchD3 : Pitch(41, name = "D3")

    object PitchD4 : Pitch(53, name = "D4")

    object PitchD5 : Pitch(65, name = "D5")

    object PitchD6 : Pitch(77, name = "D6")

    object PitchE0 : Pitch(7, name = "E0")

    object PitchE1 : Pitch(19, name = "E1")

    object PitchE2 : Pitch(31, name = "E2")

    object PitchE3 : Pitch(43, name = "E3")

    object PitchE4 : Pitch(55, name = "E4")

    object PitchE5 : Pitch(67, name = "E5")

    object PitchE6 : Pitch(79, name = "E6")

    object PitchEFlat0 : Pitch(6, name = "E_FLAT_0")

    object PitchEFlat1 : Pitch(18, name = "E_FLAT_1")

    object PitchEFlat2 : Pitch(30, name = "E_FLAT_2")

    object PitchEFlat3 : Pitch(42, name = "E_FLAT_3")

    object PitchEFlat4 : Pitch(54, name = "E_FLAT_4")

    object PitchEFlat5 : Pitch(66, name = "E_FLAT_5")

    object PitchEFlat6 : Pitch(78, name = "E_FLAT_6")

    object PitchF0 : Pitch(8, name = "F0")

    object PitchF1 : Pitch(20, name = "F1")

    object PitchF2 : Pitch(32, name = "F2")

    object PitchF3 : Pitch(44, name = "F3")

    object PitchF4 : Pitch(56, name = "F4")

    object PitchF5 : Pitch(68, name = "F5")

    object PitchF6 : Pitch(80, name = "F6")

    object PitchFSharp0 : Pitch(9, name = "F_SHARP_0")

    object PitchFSharp1 : Pitch(21, name = "F_SHARP_1")

    object PitchFSharp2 : Pitch(33, name = "F_SHARP_2")

    object PitchFSharp3 : Pitch(45, name = "F_SHARP_3")

    object PitchFSharp4 : Pitch(57, name = "F_SHARP_4")

    object PitchFSharp5 : Pitch(69, name = "F_SHARP_5")

    object PitchFSharp6 : Pitch(81, name = "F_SHARP_6")

    object PitchG0 : Pitch(10, name = "G0")

    object PitchG1 : Pitch(22, name = "G1")

    object PitchG2 : Pitch(34, name = "G2")

    object PitchG3 : Pitch(46, name = "G3")

    object PitchG4 : Pitch(58, name = "G4")

    object PitchG5 : Pitch(70, name = "G5")

    object PitchG6 : Pitch(82, name = "G6")

    /**
     * Satisfies pbandk's Message.Enum.Companion contract for Pitch, which is the hook used to turn
     * a decoded Int back into a Pitch.
     */
    companion object Resolver : Message.Enum.Companion<Pitch> {
        // Does a linear scan that returns the first named pitch with the code. Any code outside 0
        // to 87, such as -1 or 88, falls through to a freshly allocated PitchUnknown that keeps
        // the raw code, so decoding never fails on an unknown number.
        override fun fromValue(`value`: Int): Pitch = values.firstOrNull { it.value == value } ?:
                Pitch.PitchUnknown(value)

        // Built on first access, not when the companion is created. The list holds all 88 named
        // objects in ascending code order, so each element's value equals its index here (0 at
        // A_MINUS_1, 87 at C7). The search in fromValue still compares values rather than
        // indexing.
        val values: List<Pitch> by lazy {
    listOf(
        Pitch.PitchAMinus1,
        Pitch.PitchBFlatMinus1,
        Pitch.PitchBMinus1,
        Pitch.PitchC0,
        Pitch.PitchCSharp0,
        Pitch.PitchD0,
        Pitch.PitchEFlat0,
        Pitch.PitchE0,
        Pitch.PitchF0,
        Pitch.PitchFSharp0,
        Pitch.PitchG0,
        Pitch.PitchAFlat0,
        Pitch.PitchA0,
        Pitch.PitchBFlat0,
        Pitch.PitchB0,
        Pitch.PitchC1,
        Pitch.PitchCSharp1,
        Pitch.PitchD1,
        Pitch.PitchEFlat1,
        Pitch.PitchE1,
        Pitch.PitchF1,
        Pitch.PitchFSharp1,
        Pitch.PitchG1,
        Pitch.PitchAFlat1,
        Pitch.PitchA1,
        Pitch.PitchBFlat1,
        Pitch.PitchB1,
        Pitch.PitchC2,
        Pitch.PitchCSharp2,
        Pitch.PitchD2,
        Pitch.PitchEFlat2,
        Pitch.PitchE2,
        Pitch.PitchF2,
        Pitch.PitchFSharp2,
        Pitch.PitchG2,
        Pitch.PitchAFlat2,
        Pitch.PitchA2,
        Pitch.PitchBFlat2,
        Pitch.PitchB2,
        Pitch.PitchC3,
        Pitch.PitchCSharp3,
        Pitch.PitchD3,
        Pitch.PitchEFlat3,
        Pitch.PitchE3,
        Pitch.PitchF3,
        Pitch.PitchFSharp3,
        Pitch.PitchG3,
        Pitch.PitchAFlat3,
        Pitch.PitchA3,
        Pitch.PitchBFlat3,
        Pitch.PitchB3,
        Pitch.PitchC4,
        Pitch.PitchCSharp4,
        Pitch.PitchD4,
        Pitch.PitchEFlat4,
        Pitch.PitchE4,
        Pitch.PitchF4,
        Pitch.PitchFSharp4,
        Pitch.PitchG4,
        Pitch.PitchAFlat4,
        Pitch.PitchA4,
        Pitch.PitchBFlat4,
        Pitch.PitchB4,
        Pitch.PitchC5,
        Pitch.PitchCSharp5,
        Pitch.PitchD5,
        Pitch.PitchEFlat5,
        Pitch.PitchE5,
        Pitch.PitchF5,
        Pitch.PitchFSharp5,
        Pitch.PitchG5,
        Pitch.PitchAFlat5,
        Pitch.PitchA5,
        Pitch.PitchBFlat5,
        Pitch.PitchB5,
        Pitch.PitchC6,
        Pitch.PitchCSharp6,
        Pitch.PitchD6,
        Pitch.PitchEFlat6,
        Pitch.PitchE6,
        Pitch.PitchF6,
        Pitch.PitchFSharp6,
        Pitch.PitchG6,
        Pitch.PitchAFlat6,
        Pitch.PitchA6,
        Pitch.PitchBFlat6,
        Pitch.PitchB6,
        Pitch.PitchC7,
    )
    }
    }

    /**
     * Carries a code that matches no named pitch. It passes no name, so name stays null and
     * toString shows UNRECOGNIZED. It is never stored in values, so fromValue creates a new one
     * for each unmatched code.
     */
    class PitchUnknown(
        `value`: Int,
    ) : Pitch(`value`)
}
