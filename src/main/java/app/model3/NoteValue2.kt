/*
 * Maps the integer codes 0 to 27 of a protobuf enum to singleton note-length objects (plain,
 * dotted and triplet) and back. Decoding goes through fromValue, which searches the values list
 * and wraps any other code in UnrecognizedNoteValue so the number is kept. Equality and hashing
 * depend on the code alone, while toString also uses the optional name.
 */
package app.model3

import pbandk.Message

sealed class NoteValue2(override val value: Int, open val name: String? = null) : Message.Enum {
    /**
     * Equality looks only at the numeric code, so an UnrecognizedNoteValue built by hand with 5
     * equals Quarter.
     */
    override fun equals(other: Any?): Boolean = other is NoteValue2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * Only UnrecognizedNoteValue has a null name, so code 42 prints
     * PBNoteValue.UNRECOGNIZED(value=42).
     */
    override fun toString(): String = "PBNoteValue." + (name ?: "UNRECOGNIZED") + "(value=" + value + ")"

    object Large : NoteValue2(0, name = "NOTE_VALUE_LARGE")

    /**
     * Inside this class body the name Long resolves to this object, not kotlin.Long.
     */
    object Long : NoteValue2(1, name = "NOTE_VALUE_LONG")

    object DoubleNoteValue : NoteValue2(2, name = "NOTE_VALUE_DOUBLE")

    object Whole : NoteValue2(3, name = "NOTE_VALUE_WHOLE")

    object Half : NoteValue2(4, name = "NOTE_VALUE_HALF")

    object Quarter : NoteValue2(5, name = "NOTE_VALUE_QUARTER")

    object Eighth : NoteValue2(6, name = "NOTE_VALUE_EIGHTH")

    object Sixteenth : NoteValue2(7, name = "NOTE_VALUE_SIXTEENTH")

    object ThirtySecond : NoteValue2(8, name = "NOTE_VALUE_THIRTY_SECOND")

    object SixtyFourth : NoteValue2(9, name = "NOTE_VALUE_SIXTY_FOURTH")

    object HundredTwentyEighth : NoteValue2(10, name = "NOTE_VALUE_HUNDRED_TWENTY_EIGHTH")

    object TwoHundredFiftySixth : NoteValue2(11, name = "NOTE_VALUE_TWO_HUNDRED_FIFTY_SIXTH")

    object DottedLarge : NoteValue2(12, name = "NOTE_VALUE_DOTTED_LARGE")

    object DottedLong : NoteValue2(13, name = "NOTE_VALUE_DOTTED_LONG")

    object DottedDouble : NoteValue2(14, name = "NOTE_VALUE_DOTTED_DOUBLE")

    object DottedWhole : NoteValue2(15, name = "NOTE_VALUE_DOTTED_WHOLE")

    object DottedHalf : NoteValue2(16, name = "NOTE_VALUE_DOTTED_HALF")

    object DottedQuarter : NoteValue2(17, name = "NOTE_VALUE_DOTTED_QUARTER")

    object DottedEighth : NoteValue2(18, name = "NOTE_VALUE_DOTTED_EIGHTH")

    object DottedSixteenth : NoteValue2(19, name = "NOTE_VALUE_DOTTED_SIXTEENTH")

    object DottedThirtySecond : NoteValue2(20, name = "NOTE_VALUE_DOTTED_THIRTY_SECOND")

    object DottedSixtyFourth : NoteValue2(21, name = "NOTE_VALUE_DOTTED_SIXTY_FOURTH")

    object DottedHundredTwentyEighth : NoteValue2(22, name = "NOTE_VALUE_DOTTED_HUNDRED_TWENTY_EIGHTH")

    object DottedTwoHundredFiftySixth : NoteValue2(23, name = "NOTE_VALUE_DOTTED_TWO_HUNDRED_FIFTY_SIXTH")

    object TripletQuarter : NoteValue2(24, name = "NOTE_VALUE_TRIPLET_QUARTER")

    object TripletEighth : NoteValue2(25, name = "NOTE_VALUE_TRIPLET_EIGHTH")

    object TripletSixteenth : NoteValue2(26, name = "NOTE_VALUE_TRIPLET_SIXTEENTH")

    object TripletThirtySecond : NoteValue2(27, name = "NOTE_VALUE_TRIPLET_THIRTY_SECOND")

    /**
     * Carries a code that has no named entry. It passes no name, so name stays null.
     */
    class UnrecognizedNoteValue(value: Int) : NoteValue2(value)

    companion object Companion : Message.Enum.Companion<NoteValue2> {
        // Matches by value, not by list position, in a linear scan: fromValue(17) returns
        // DottedQuarter, and fromValue(99) returns a new UnrecognizedNoteValue(99). It never
        // returns null.
        override fun fromValue(value: Int): NoteValue2 = values.firstOrNull { it.value == value }
            ?: UnrecognizedNoteValue(value)

        // Must list every named object once. An entry left out would decode as
        // UnrecognizedNoteValue even though its object exists.
        val values: List<NoteValue2> by lazy {
            listOf(
                Large, Long, DoubleNoteValue, Whole, Half, Quarter,
                Eighth, Sixteenth, ThirtySecond, SixtyFourth, HundredTwentyEighth, TwoHundredFiftySixth,
                DottedLarge, DottedLong, DottedDouble, DottedWhole, DottedHalf, DottedQuarter, DottedEighth,
                DottedSixteenth, DottedThirtySecond, DottedSixtyFourth, DottedHundredTwentyEighth,
                DottedTwoHundredFiftySixth,
                TripletQuarter, TripletEighth, TripletSixteenth, TripletThirtySecond
            )
        }
    }
}
