/*
 * Models a protobuf enum of note names. Each known note is a singleton with a fixed wire value and
 * a short label, and any other integer becomes an UnrecognizedNote that carries the raw number.
 * The companion's fromValue turns decoded integers into these objects with a linear search over a
 * lazily built list.
 */
package app.action2

import pbandk.Message

sealed class NoteName2(
    override val value: Int,
    open val label: String? = null,
) : Message.Enum {

    /**
     * Lets unknown values round-trip without loss. Its label stays null.
     */
    class UnrecognizedNote(value: Int) : NoteName2(value)

    /**
     * Equality and hash use only the value, so UnrecognizedNote(4) equals NoteD.
     */
    override fun equals(that: Any?) = that is NoteName2 && that.value == value

    override fun hashCode() = value.hashCode()

    /**
     * Prints UNRECOGNIZED when label is null. For example, UnrecognizedNote(1) prints
     * UniqueNoteName.UNRECOGNIZED(value=1), since no listed note uses value 1.
     */
    override fun toString(): String = "UniqueNoteName.${label ?: "UNRECOGNIZED"}(value=$value)"


    object NoteC : NoteName2(0, label = "C") {}

    object NoteCSharp : NoteName2(2, label = "Cs") {}

    object NoteDFlat : NoteName2(3, label = "Df") {}

    object NoteD : NoteName2(4, label = "D") {}

    object NoteDSharp : NoteName2(5, label = "Ds") {}

    object NoteEFlat : NoteName2(6, label = "Ef") {}

    object NoteE : NoteName2(7, label = "E") {}

    object NoteF : NoteName2(8, label = "F") {}

    object NoteFSharp : NoteName2(9, label = "Fs") {}

    object NoteGFlat : NoteName2(10, label = "Gf") {}

    object NoteG : NoteName2(11, label = "G") {}

    object NoteGSharp : NoteName2(12, label = "Gs") {}

    object NoteAFlat : NoteName2(13, label = "Af") {}

    object NoteA : NoteName2(14, label = "A") {}

    object NoteASharp : NoteName2(15, label = "As") {}

    object NoteBFlat : NoteName2(16, label = "Bf") {}

    object NoteB : NoteName2(17, label = "B") {}


    companion object NoteNameFactory : Message.Enum.Companion<NoteName2> {

        // Values outside the known notes map to an unrecognized note that keeps the raw value
        override fun fromValue(value: Int): NoteName2 =
            listValues.firstOrNull { it.value == value } ?: UnrecognizedNote(value)

        /**
         * The values in this list are all distinct, so each known value matches exactly one
         * object, and the list order never changes which object fromValue returns.
         */
        val listValues by lazy {
            listOf(
                NoteC,
                NoteCSharp,
                NoteDFlat,
                NoteD,
                NoteDSharp,
                NoteEFlat,
                NoteE,
                NoteF,
                NoteFSharp,
                NoteGFlat,
                NoteG,
                NoteGSharp,
                NoteAFlat,
                NoteA,
                NoteASharp,
                NoteBFlat,
                NoteB,
            )
        }
    }


}
