/*
 * Lists note values as fractions of a whole note and converts them to durations through a tempo.
 * Dotted values are 1.5 times the plain value, and triplets are a third of the next longer plain
 * value, so three TripletQuarter fill one Half.
 */
package com.dalratix.kotlinmusiccomponentlib

enum class NoteValue(val relativeValue: Double) {
    Large(8.0),
    Long(4.0),
    Double(2.0),
    Whole(1.0),
    Half(0.5),
    Quarter(0.25),
    Eighth(0.125),
    Sixteenth(0.0625),
    ThirtySecond(0.03125),
    SixtyFourth(0.015625),
    HundredTwentyEighth(0.0078125),
    TwoHundredFiftySixth(0.00390625),
    /**
     * Inside the enum body, Long and Double name the entries, not the Kotlin types, so
     * Long.relativeValue here is 4.0.
     */
    DottedLarge(Large.relativeValue * 1.5),
    DottedLong(Long.relativeValue * 1.5),
    DottedDouble(Double.relativeValue * 1.5),
    DottedWhole(Whole.relativeValue * 1.5),
    DottedHalf(Half.relativeValue * 1.5),
    DottedQuarter(Quarter.relativeValue * 1.5),
    DottedEighth(Eighth.relativeValue * 1.5),
    DottedSixteenth(Sixteenth.relativeValue * 1.5),
    DottedThirtySecond(ThirtySecond.relativeValue * 1.5),
    DottedSixtyFourth(SixtyFourth.relativeValue * 1.5),
    DottedHundredTwentyEighth(HundredTwentyEighth.relativeValue * 1.5),
    DottedTwoHundredFiftySixth(TwoHundredFiftySixth.relativeValue * 1.5),
    TripletQuarter(Half.relativeValue / 3.0),
    TripletEighth(Quarter.relativeValue / 3.0),
    TripletSixteenth(Eighth.relativeValue / 3.0),
    TripletThirtySecond(Sixteenth.relativeValue / 3.0);

    fun duration(tempo: Tempo) = computeDuration(this, tempo)

    companion object
}

/**
 * A whole note spans four beats. At 60 bpm a Quarter gives 60 / 60 * 4 * 0.25 = 1.0.
 */
fun computeDuration(noteValue: NoteValue, tempo: Tempo): Double = 60 / tempo.bpm * 4 * noteValue.relativeValue
