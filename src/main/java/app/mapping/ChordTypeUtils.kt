/*
 * Converts the library's ChordType values to and from numeric codes, display symbols and the
 * app.action2 ChordType values. fromCode and toCode pair the same 33 types with codes 0 through
 * 32, and allTypes lists those types in code order. getSymbol and toIcon are separate lookups:
 * toIcon accepts six types that have no code, while getSymbol returns an empty string for any type
 * it does not list. JvmName lets Java callers reach these top-level functions through a
 * ChordTypeUtils class.
 */
@file:JvmName("ChordTypeUtils")

package app.mapping

import app.action2.ChordType as ChordType2
import com.dalratix.kotlinmusiccomponentlib.ChordType

/**
 * Decodes a stored code. Only 0 through 32 are accepted; any other value, including a negative
 * one, throws AssertionError instead of returning a default. It must stay the inverse of toCode:
 * for example, 13 decodes to min7b5, and toCode(min7b5) gives 13 again.
 */
fun ChordType.Companion.fromCode(code: Long): ChordType {
    return when (code) {
        0L -> ChordType.Maj
        1L -> ChordType.Maj7
        2L -> ChordType.min
        3L -> ChordType.min7
        4L -> ChordType.t7th
        5L -> ChordType.Maj6
        6L -> ChordType.Maj_9
        7L -> ChordType.Maj7_9
        8L -> ChordType.Maj6_9
        9L -> ChordType.Maj7_s11
        10L -> ChordType.aug
        11L -> ChordType.Maj7aug
        12L -> ChordType.min6
        13L -> ChordType.min7b5
        14L -> ChordType.minMaj7
        15L -> ChordType.min_9
        16L -> ChordType.min7_9
        17L -> ChordType.minMaj7_9
        18L -> ChordType.min7_11
        19L -> ChordType.t7b5
        20L -> ChordType.t7_9
        21L -> ChordType.t7_b9
        22L -> ChordType.t7_sharp9
        23L -> ChordType.t7_s11
        24L -> ChordType.t7_13
        25L -> ChordType.t7_b13
        26L -> ChordType.t7aug
        27L -> ChordType.sus4
        28L -> ChordType.t7sus4
        29L -> ChordType.t1plus2plus5
        30L -> ChordType.dim
        31L -> ChordType.dim7
        // 32 is the highest code. A new type needs code 33 here, a matching branch in toCode and a
        // place at the end of allTypes.
        32L -> ChordType.noChord
        else -> throw AssertionError()
    }
}

/**
 * Builds a new list on each call, ordered by code so that allTypes()[n] equals fromCode(n). For
 * example, element 4 is t7th, whose code is 4. It holds only the 33 coded types, not every
 * ChordType.
 */
fun ChordType.Companion.allTypes(): List<ChordType> = listOf(
    ChordType.Maj,
    ChordType.Maj7,
    ChordType.min,
    ChordType.min7,
    ChordType.t7th,
    ChordType.Maj6,
    ChordType.Maj_9,
    ChordType.Maj7_9,
    ChordType.Maj6_9,
    ChordType.Maj7_s11,
    ChordType.aug,
    ChordType.Maj7aug,
    ChordType.min6,
    ChordType.min7b5,
    ChordType.minMaj7,
    ChordType.min_9,
    ChordType.min7_9,
    ChordType.minMaj7_9,
    ChordType.min7_11,
    ChordType.t7b5,
    ChordType.t7_9,
    ChordType.t7_b9,
    ChordType.t7_sharp9,
    ChordType.t7_s11,
    ChordType.t7_13,
    ChordType.t7_b13,
    ChordType.t7aug,
    ChordType.sus4,
    ChordType.t7sus4,
    ChordType.t1plus2plus5,
    ChordType.dim,
    ChordType.dim7,
    ChordType.noChord
)

/**
 * The plain major chord gets "M" here rather than an empty symbol.
 */
fun ChordType.getSymbol(): String {
    return when (this) {
        ChordType.Maj -> "M"
        ChordType.Maj6 -> "6"
        ChordType.Maj7 -> "M7"
        ChordType.Maj7_s11 -> "M7(#11)"
        ChordType.Maj_9 -> "add9"
        ChordType.Maj7_9 -> "M7(9)"
        ChordType.Maj6_9 -> "6(9)"
        ChordType.aug -> "aug"
        ChordType.min -> "m"
        ChordType.min6 -> "m6"
        ChordType.min7 -> "m7"
        ChordType.min7b5 -> "m7(b5)"
        ChordType.min_9 -> "madd9"
        ChordType.min7_9 -> "m7(9)"
        ChordType.min7_11 -> "m7(11)"
        ChordType.minMaj7 -> "mM7"
        ChordType.minMaj7_9 -> "mM7(9)"
        ChordType.dim -> "dim"
        ChordType.dim7 -> "dim7"
        ChordType.t7th -> "7"
        ChordType.t7sus4 -> "7sus4"
        ChordType.t7b5 -> "7(b5)"
        ChordType.t7_9 -> "7(9)"
        ChordType.t7_s11 -> "7(#11)"
        ChordType.t7_13 -> "7(13)"
        ChordType.t7_b9 -> "7(b9)"
        ChordType.t7_b13 -> "7(b13)"
        ChordType.t7_sharp9 -> "7(#9)"
        ChordType.Maj7aug -> "M7aug"
        ChordType.t7aug -> "7aug"
        ChordType.sus4 -> "sus4"
        // This is the one symbol that does not follow its type's name.
        ChordType.t1plus2plus5 -> "sus2"
        // Types not listed, such as asterisk or t1plus5, fall through to an empty string.
        ChordType.noChord -> "No Chord"
        else -> ""
    }
}

/**
 * Maps each type to the instance of its app.action2 counterpart, whose names are recapitalised
 * (min7b5 becomes Min7B5). It covers 39 types and throws AssertionError for any type not listed.
 */
fun ChordType.toIcon(): ChordType2 {
    return when (this) {
        ChordType.Maj -> ChordType2.Maj.instance
        ChordType.Maj6 -> ChordType2.Maj6.instance
        ChordType.Maj7 -> ChordType2.Maj7.instance
        ChordType.Maj7_s11 -> ChordType2.Maj7S11.instance
        ChordType.Maj_9 -> ChordType2.Maj9.instance
        ChordType.Maj7_9 -> ChordType2.Maj7_9.instance
        ChordType.Maj6_9 -> ChordType2.Maj6_9.instance
        ChordType.aug -> ChordType2.Aug.instance
        ChordType.min -> ChordType2.Min.instance
        ChordType.min6 -> ChordType2.Min6.instance
        ChordType.min7 -> ChordType2.Min7.instance
        ChordType.min7b5 -> ChordType2.Min7B5.instance
        ChordType.min_9 -> ChordType2.Min9.instance
        ChordType.min7_9 -> ChordType2.Min7_9.instance
        ChordType.min7_11 -> ChordType2.Min7_11.instance
        ChordType.minMaj7 -> ChordType2.MinMaj7.instance
        ChordType.minMaj7_9 -> ChordType2.MinMaj7_9.instance
        ChordType.dim -> ChordType2.Dim.instance
        ChordType.dim7 -> ChordType2.Dim7.instance
        ChordType.t7th -> ChordType2.T7th.instance
        ChordType.t7sus4 -> ChordType2.T7Sus4.instance
        ChordType.t7b5 -> ChordType2.T7B5.instance
        ChordType.t7_9 -> ChordType2.T7_9.instance
        ChordType.t7_s11 -> ChordType2.T7S11.instance
        ChordType.t7_13 -> ChordType2.T7_13.instance
        ChordType.t7_b9 -> ChordType2.T7B9.instance
        ChordType.t7_b13 -> ChordType2.T7B13.instance
        ChordType.t7_sharp9 -> ChordType2.T7Sharp9.instance
        ChordType.Maj7aug -> ChordType2.Maj7Aug.instance
        ChordType.t7aug -> ChordType2.T7Aug.instance
        // These two branches, asterisk and the three b5 variants below, have no code and no
        // symbol, yet they still map here.
        ChordType.t1plus8 -> ChordType2.T1Plus8.instance
        ChordType.t1plus5 -> ChordType2.T1Plus5.instance
        ChordType.sus4 -> ChordType2.Sus4.instance
        ChordType.t1plus2plus5 -> ChordType2.T1Plus2Plus5.instance
        ChordType.noChord -> ChordType2.NoChord.instance
        ChordType.asterisk -> ChordType2.Asterisk.instance
        ChordType.Maj7b5 -> ChordType2.Maj7B5.instance
        ChordType.Majb5 -> ChordType2.MajB5.instance
        ChordType.minMaj7b5 -> ChordType2.MinMaj7B5.instance
        else -> throw AssertionError()
    }
}

/**
 * Encodes a type as the inverse of fromCode. The branches are listed in symbol order, not code
 * order, so check a new code against fromCode.
 */
fun ChordType.toCode(): Long {
    return when (this) {
        ChordType.Maj6 -> 5L
        ChordType.Maj7 -> 1L
        ChordType.Maj7_s11 -> 9L
        ChordType.Maj_9 -> 6L
        ChordType.Maj7_9 -> 7L
        ChordType.Maj6_9 -> 8L
        ChordType.aug -> 10L
        ChordType.min -> 2L
        ChordType.min6 -> 12L
        ChordType.min7 -> 3L
        ChordType.min7b5 -> 13L
        ChordType.min_9 -> 15L
        ChordType.min7_9 -> 16L
        ChordType.min7_11 -> 18L
        ChordType.minMaj7 -> 14L
        ChordType.minMaj7_9 -> 17L
        ChordType.dim -> 30L
        ChordType.dim7 -> 31L
        ChordType.t7th -> 4L
        ChordType.t7sus4 -> 28L
        ChordType.t7b5 -> 19L
        ChordType.t7_9 -> 20L
        ChordType.t7_s11 -> 23L
        ChordType.t7_13 -> 24L
        ChordType.t7_b9 -> 21L
        ChordType.t7_b13 -> 25L
        ChordType.t7_sharp9 -> 22L
        ChordType.Maj7aug -> 11L
        ChordType.t7aug -> 26L
        ChordType.sus4 -> 27L
        ChordType.t1plus2plus5 -> 29L
        // Maj has no branch of its own and gets its code 0 from this else. Any type without a
        // code, such as asterisk, also gets 0, so fromCode turns it back into Maj.
        ChordType.noChord -> 32L
        else -> 0L
    }
}
