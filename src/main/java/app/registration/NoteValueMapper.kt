/*
 * Converts between the app's NoteValue2 and the library's NoteValue in both directions, case by
 * case. The recognized values are 12 plain, 12 dotted and 4 triplet values. Each mapping is the
 * inverse of the other, so converting a recognized value one way and then back returns the same
 * value. The only value that cannot convert is the unrecognized NoteValue2 case.
 */
package app.registration

import app.model3.NoteValue2
import com.dalratix.kotlinmusiccomponentlib.NoteValue

/**
 * Model to library; an UnrecognizedNoteValue has no library counterpart and throws AssertionError
 * instead of choosing a default.
 */
fun NoteValue.Companion.toNoteValue(value: NoteValue2) = when (value) {
    NoteValue2.Large -> NoteValue.Large
    NoteValue2.Long -> NoteValue.Long
    // The names differ only here, DoubleNoteValue against Double, so keep this pair and its
    // reverse in step when renaming.
    NoteValue2.DoubleNoteValue -> NoteValue.Double
    NoteValue2.Whole -> NoteValue.Whole
    NoteValue2.Half -> NoteValue.Half
    NoteValue2.Quarter -> NoteValue.Quarter
    NoteValue2.Eighth -> NoteValue.Eighth
    NoteValue2.Sixteenth -> NoteValue.Sixteenth
    NoteValue2.ThirtySecond -> NoteValue.ThirtySecond
    NoteValue2.SixtyFourth -> NoteValue.SixtyFourth
    NoteValue2.HundredTwentyEighth -> NoteValue.HundredTwentyEighth
    NoteValue2.TwoHundredFiftySixth -> NoteValue.TwoHundredFiftySixth
    // Dotted values map one to one, in the same order as the plain values above, from Large down
    // to TwoHundredFiftySixth.
    NoteValue2.DottedLarge -> NoteValue.DottedLarge
    NoteValue2.DottedLong -> NoteValue.DottedLong
    NoteValue2.DottedDouble -> NoteValue.DottedDouble
    NoteValue2.DottedWhole -> NoteValue.DottedWhole
    NoteValue2.DottedHalf -> NoteValue.DottedHalf
    NoteValue2.DottedQuarter -> NoteValue.DottedQuarter
    NoteValue2.DottedEighth -> NoteValue.DottedEighth
    NoteValue2.DottedSixteenth -> NoteValue.DottedSixteenth
    NoteValue2.DottedThirtySecond -> NoteValue.DottedThirtySecond
    NoteValue2.DottedSixtyFourth -> NoteValue.DottedSixtyFourth
    NoteValue2.DottedHundredTwentyEighth -> NoteValue.DottedHundredTwentyEighth
    NoteValue2.DottedTwoHundredFiftySixth -> NoteValue.DottedTwoHundredFiftySixth
    // Triplets exist only for Quarter through ThirtySecond; there is no triplet Large, Whole, Half
    // or shorter than ThirtySecond.
    NoteValue2.TripletQuarter -> NoteValue.TripletQuarter
    NoteValue2.TripletEighth -> NoteValue.TripletEighth
    NoteValue2.TripletSixteenth -> NoteValue.TripletSixteenth
    NoteValue2.TripletThirtySecond -> NoteValue.TripletThirtySecond
    is NoteValue2.UnrecognizedNoteValue -> throw AssertionError()
}

/**
 * Library to model, with no else branch: the when must stay exhaustive over NoteValue, so a new
 * library value will not compile until it is mapped here and in toNoteValue.
 */
fun NoteValue.toVcNoteValue() = when (this) {
    NoteValue.Large -> NoteValue2.Large
    NoteValue.Long -> NoteValue2.Long
    NoteValue.Double -> NoteValue2.DoubleNoteValue
    NoteValue.Whole -> NoteValue2.Whole
    NoteValue.Half -> NoteValue2.Half
    NoteValue.Quarter -> NoteValue2.Quarter
    NoteValue.Eighth -> NoteValue2.Eighth
    NoteValue.Sixteenth -> NoteValue2.Sixteenth
    NoteValue.ThirtySecond -> NoteValue2.ThirtySecond
    NoteValue.SixtyFourth -> NoteValue2.SixtyFourth
    NoteValue.HundredTwentyEighth -> NoteValue2.HundredTwentyEighth
    NoteValue.TwoHundredFiftySixth -> NoteValue2.TwoHundredFiftySixth
    NoteValue.DottedLarge -> NoteValue2.DottedLarge
    NoteValue.DottedLong -> NoteValue2.DottedLong
    NoteValue.DottedDouble -> NoteValue2.DottedDouble
    NoteValue.DottedWhole -> NoteValue2.DottedWhole
    NoteValue.DottedHalf -> NoteValue2.DottedHalf
    NoteValue.DottedQuarter -> NoteValue2.DottedQuarter
    NoteValue.DottedEighth -> NoteValue2.DottedEighth
    NoteValue.DottedSixteenth -> NoteValue2.DottedSixteenth
    NoteValue.DottedThirtySecond -> NoteValue2.DottedThirtySecond
    NoteValue.DottedSixtyFourth -> NoteValue2.DottedSixtyFourth
    NoteValue.DottedHundredTwentyEighth -> NoteValue2.DottedHundredTwentyEighth
    NoteValue.DottedTwoHundredFiftySixth -> NoteValue2.DottedTwoHundredFiftySixth
    NoteValue.TripletQuarter -> NoteValue2.TripletQuarter
    NoteValue.TripletEighth -> NoteValue2.TripletEighth
    NoteValue.TripletSixteenth -> NoteValue2.TripletSixteenth
    NoteValue.TripletThirtySecond -> NoteValue2.TripletThirtySecond
}
