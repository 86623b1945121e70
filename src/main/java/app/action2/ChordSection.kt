/*
 * Maps the integer values of a protobuf enum to fixed section objects. Values with no matching
 * object fall back to a wrapper that keeps their number.
 */
package app.action2

import pbandk.Message

sealed class ChordSection(override val value: Int, open val name: String? = null) : Message.Enum {
    object SectionNone : ChordSection(0, "section_none")
    object SectionA : ChordSection(1, "section_A")
    object SectionB : ChordSection(2, "section_B")
    object SectionC : ChordSection(3, "section_C")
    object SectionD : ChordSection(4, "section_D")
    class UnrecognizedSection(value: Int) : ChordSection(value)


    companion object : Message.Enum.Companion<ChordSection> {
        val sections by lazy { listOf(SectionNone, SectionA, SectionB, SectionC, SectionD) }

        /**
         * Searches the known list by value, so fromValue(3) gives SectionC, while fromValue(9)
         * gives UnrecognizedSection(9), which prints as ChordSection.UNRECOGNIZED(value=9).
         */
        override fun fromValue(value: Int): ChordSection {
            return sections.firstOrNull { it.value == value } ?: UnrecognizedSection(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only the number, so an UnrecognizedSection built with 1 equals
        // SectionA.
        return other is ChordSection && other.value == this.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ChordSection.${name ?: "UNRECOGNIZED"}(value=$value)"
    }
}
