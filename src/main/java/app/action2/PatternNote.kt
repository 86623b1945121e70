/*
 * Models a protobuf enum as a sealed class with known values 0 (none), 1 (play) and 2 (continue).
 * Any other integer is kept as an UnrecognizedPatternNote rather than rejected. Equality and
 * hashing use only the numeric value.
 */
package app.action2

import pbandk.Message

sealed class PatternNote(
    override val value: Int,
    open val name: String? = null
): Message.Enum {
    companion object Companion : Message.Enum.Companion<PatternNote> {
        private val valuesLazy = lazy {
            listOf(
                NonePatternNote.NONE,
                PlayPatternNote.PLAY,
                ContinuePatternNote.CONTINUE
            )
        }

        val values by valuesLazy

        /**
         * Searches the three known values in order; for example fromValue(1) gives PLAY, and
         * fromValue(7) gives UnrecognizedPatternNote(7), whose name is null.
         */
        override fun fromValue(value: Int) = values.firstOrNull {
            it.value == value
        } ?: UnrecognizedPatternNote(value)
    }

    class NonePatternNote(): PatternNote(value = 0, "none") {
        /**
         * The companion is itself a PatternNote with value 0, so under the value-only equals it
         * compares equal to NONE.
         */
        companion object : PatternNote(value = 0, "none") {
            val NONE = NonePatternNote()
        }
    }

    class PlayPatternNote(): PatternNote(value = 1, "play") {
        companion object : PatternNote(value = 1, "play") {
            val PLAY = PlayPatternNote()
        }
    }

    class ContinuePatternNote(): PatternNote(value = 2, "continue") {
        companion object : PatternNote(value = 2, "continue") {
            val CONTINUE = ContinuePatternNote()
        }
    }

    class UnrecognizedPatternNote(value: Int) : PatternNote(value = value)

    /**
     * Ignores name and concrete subclass, so UnrecognizedPatternNote(2) equals CONTINUE.
     */
    override fun equals(other: Any?): Boolean {
        return (other is PatternNote && other.value == this.value)
    }

    override fun hashCode() =
        value.hashCode()

    /**
     * For example, PLAY prints "PatternNote.play(value=1)" and value 7 prints
     * "PatternNote.UNRECOGNIZED(value=7)".
     */
    override fun toString(): String {
        return "PatternNote.${name ?: "UNRECOGNIZED"}(value=$value)"
    }
}
