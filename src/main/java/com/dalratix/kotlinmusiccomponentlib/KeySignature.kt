/*
 * Models a key signature as a count of sharps or flats from 0 to 14, with zero shared by both
 * directions as NoSharpOrFlat. Counts come in through the companion factories, which reject
 * negative values and values above 14 by throwing KeySignatureError objects. They go back out
 * through numberOfAccidentals, which maps each constant to a NumberOfAccidentals value. The two
 * directions mirror each other: fromNumberOfSharps(3) gives Sharp3, whose numberOfAccidentals is
 * NumberOfAccidentals.Sharp(3).
 */
package com.dalratix.kotlinmusiccomponentlib

enum class KeySignature {
    NoSharpOrFlat,
    Flat1,
    Flat2,
    Flat3,
    Flat4,
    Flat5,
    Flat6,
    Flat7,
    Flat8,
    Flat9,
    Flat10,
    Flat11,
    Flat12,
    Flat13,
    Flat14,
    Sharp1,
    Sharp2,
    Sharp3,
    Sharp4,
    Sharp5,
    Sharp6,
    Sharp7,
    Sharp8,
    Sharp9,
    Sharp10,
    Sharp11,
    Sharp12,
    Sharp13,
    Sharp14;

    companion object {
        /**
         * sharp and flat only forward to fromNumberOfSharps and fromNumberOfFlats, so they accept
         * and reject exactly the same inputs.
         */
        @Throws(KeySignatureError.NumberOfSharpsExceeds14::class, KeySignatureError.NumberOfSharpsLessThan0::class)
        fun sharp(numberOfSharps: Long): KeySignature = fromNumberOfSharps(numberOfSharps)

        @Throws(KeySignatureError.NumberOfFlatsExceeds14::class, KeySignatureError.NumberOfFlatsLessThan0::class)
        fun flat(numberOfFlats: Long): KeySignature = fromNumberOfFlats(numberOfFlats)

        @Throws(KeySignatureError.NumberOfSharpsExceeds14::class, KeySignatureError.NumberOfSharpsLessThan0::class)
        fun fromNumberOfSharps(numberOfSharps: Long): KeySignature {
            // The negative check runs before the when, so -1 throws NumberOfSharpsLessThan0
            // instead of reaching the else branch and being reported as NumberOfSharpsExceeds14.
            if (numberOfSharps < 0) {
                throw KeySignatureError.NumberOfSharpsLessThan0
            }

            return when (numberOfSharps) {
                // Zero sharps gives the same NoSharpOrFlat constant as zero flats, so
                // fromNumberOfSharps(0) and fromNumberOfFlats(0) are equal.
                0L -> NoSharpOrFlat
                1L -> Sharp1
                2L -> Sharp2
                3L -> Sharp3
                4L -> Sharp4
                5L -> Sharp5
                6L -> Sharp6
                7L -> Sharp7
                8L -> Sharp8
                9L -> Sharp9
                10L -> Sharp10
                11L -> Sharp11
                12L -> Sharp12
                13L -> Sharp13
                14L -> Sharp14
                else -> throw KeySignatureError.NumberOfSharpsExceeds14
            }
        }

        @Throws(KeySignatureError.NumberOfFlatsExceeds14::class, KeySignatureError.NumberOfFlatsLessThan0::class)
        fun fromNumberOfFlats(numberOfFlats: Long): KeySignature {
            // As with sharps, the sign is checked first so that only counts above 14 reach the
            // else branch.
            if (numberOfFlats < 0) {
                throw KeySignatureError.NumberOfFlatsLessThan0
            }

            return when (numberOfFlats) {
                0L -> NoSharpOrFlat
                1L -> Flat1
                2L -> Flat2
                3L -> Flat3
                4L -> Flat4
                5L -> Flat5
                6L -> Flat6
                7L -> Flat7
                8L -> Flat8
                9L -> Flat9
                10L -> Flat10
                11L -> Flat11
                12L -> Flat12
                13L -> Flat13
                14L -> Flat14
                else -> throw KeySignatureError.NumberOfFlatsExceeds14
            }
        }
    }

    /**
     * Computed on every access; the when covers all 29 constants without an else, so adding a
     * constant fails to compile until a branch is added here.
     */
    val numberOfAccidentals: NumberOfAccidentals
        get() = when (this) {
            NoSharpOrFlat -> NumberOfAccidentals.Zero
            Flat1 -> NumberOfAccidentals.Flat(1)
            Flat2 -> NumberOfAccidentals.Flat(2)
            Flat3 -> NumberOfAccidentals.Flat(3)
            Flat4 -> NumberOfAccidentals.Flat(4)
            Flat5 -> NumberOfAccidentals.Flat(5)
            Flat6 -> NumberOfAccidentals.Flat(6)
            Flat7 -> NumberOfAccidentals.Flat(7)
            Flat8 -> NumberOfAccidentals.Flat(8)
            Flat9 -> NumberOfAccidentals.Flat(9)
            Flat10 -> NumberOfAccidentals.Flat(10)
            Flat11 -> NumberOfAccidentals.Flat(11)
            Flat12 -> NumberOfAccidentals.Flat(12)
            Flat13 -> NumberOfAccidentals.Flat(13)
            Flat14 -> NumberOfAccidentals.Flat(14)
            Sharp1 -> NumberOfAccidentals.Sharp(1)
            Sharp2 -> NumberOfAccidentals.Sharp(2)
            Sharp3 -> NumberOfAccidentals.Sharp(3)
            Sharp4 -> NumberOfAccidentals.Sharp(4)
            Sharp5 -> NumberOfAccidentals.Sharp(5)
            Sharp6 -> NumberOfAccidentals.Sharp(6)
            Sharp7 -> NumberOfAccidentals.Sharp(7)
            Sharp8 -> NumberOfAccidentals.Sharp(8)
            Sharp9 -> NumberOfAccidentals.Sharp(9)
            Sharp10 -> NumberOfAccidentals.Sharp(10)
            Sharp11 -> NumberOfAccidentals.Sharp(11)
            Sharp12 -> NumberOfAccidentals.Sharp(12)
            Sharp13 -> NumberOfAccidentals.Sharp(13)
            Sharp14 -> NumberOfAccidentals.Sharp(14)
        }
}
