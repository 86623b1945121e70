package app.model3

import pbandk.Message.Enum as ProtoEnum
import pbandk.Message.Enum.Companion as EnumCompanion

/**
 * Twelve pitch classes numbered 0 to 11 upward from C; for example, 9 is NoteA.
 */
sealed class ScaleTuneBaseValue constructor(
    override val value: Int,
    val label: String? = null,
): ProtoEnum {
    /**
     * Compared by number only, so equal numbers are equal whatever subclass holds them.
     */
    override fun equals(other: Any?): Boolean {
        return other is ScaleTuneBaseValue && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "PBScaleTuneBaseValue.${label ?: "UNRECOGNIZED"}(value=$value)"
    }

    object NoteC: ScaleTuneBaseValue(0, "NOTE_C")
    object NoteCSharp: ScaleTuneBaseValue(1, "NOTE_C_SHARP")
    object NoteD: ScaleTuneBaseValue(2, "NOTE_D")
    object NoteEFlat: ScaleTuneBaseValue(3, "NOTE_E_FLAT")
    object NoteE: ScaleTuneBaseValue(4, "NOTE_E")
    object NoteF: ScaleTuneBaseValue(5, "NOTE_F")
    object NoteFSharp: ScaleTuneBaseValue(6, "NOTE_F_SHARP")
    object NoteG: ScaleTuneBaseValue(7, "NOTE_G")
    object NoteAFlat: ScaleTuneBaseValue(8, "NOTE_A_FLAT")
    object NoteA: ScaleTuneBaseValue(9, "NOTE_A")
    object NoteBFlat: ScaleTuneBaseValue(10, "NOTE_B_FLAT")
    object NoteB: ScaleTuneBaseValue(11, "NOTE_B")

    class UnrecognizedNote(unrecognizedValue: Int): ScaleTuneBaseValue(unrecognizedValue)

    companion object: EnumCompanion<ScaleTuneBaseValue> {
        /**
         * Anything outside 0 to 11 gives UnrecognizedNote; for example, 12 prints as
         * "PBScaleTuneBaseValue.UNRECOGNIZED(value=12)".
         */
        override fun fromValue(value: Int): ScaleTuneBaseValue {
            return values.value.firstOrNull { it.value == value } ?: UnrecognizedNote(value)
        }

        /**
         * Lookup matches by number, so list order does not matter, but every named note must be
         * listed or fromValue reports it as unrecognized.
         */
        private val values = lazy {
            listOf(
                // This seems to be a C
                NoteC,
                // This seems to be a C#
                NoteCSharp,
                // This seems to be a D
                NoteD,
                // This seems to be a D#/Eb
                NoteEFlat,
                // This seems to be a E
                NoteE,
                // This seems to be a F
                NoteF,
                // This seems to be a F#
                NoteFSharp,
                // This seems to be a G
                NoteG,
                // This seems to be a G#/Ab
                NoteAFlat,
                // This seems to be a A
                NoteA,
                // This seems to be a A#/Bb
                NoteBFlat,
                // This seems to be a B
                NoteB,
            )
        }
        fun getValues() = values.value
    }
}
