/*
 * Models a protobuf enum for pbandk with eighteen named section states numbered 0 to 17: four
 * intros, four mains, four fill-ins, a break, four endings and a none state. The companion maps a
 * wire number back to its singleton, and numbers outside the table become an UnrecognizedStatus
 * that keeps the number so it can be written back unchanged.
 */
package app.model3

import pbandk.Message.Enum as ProtoEnum
import pbandk.Message.Enum.Companion as EnumCompanion

public sealed class SectionStatusValue(override val `value`: Int, public val name: String? = null) :
    ProtoEnum {
    /**
     * Compares by number alone, so an UnrecognizedStatus built with a known number, such as 4,
     * equals MainA.
     */
    override fun equals(other: Any?): Boolean = other is SectionStatusValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * For example, MainA prints as PBSectionStatusValue.MAIN_A(value=4), and an unknown 30 prints
     * as PBSectionStatusValue.UNRECOGNIZED(value=30).
     */
    override fun toString(): String = "PBSectionStatusValue.${name ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Has no name, so toString falls back to UNRECOGNIZED; each call to fromValue with an unknown
     * number creates a new instance.
     */
    public class UnrecognizedStatus(
        value: Int,
    ) : SectionStatusValue(value)

    public object Intro1 : SectionStatusValue(value = 0, name = "INTRO1")

    public object Intro2 : SectionStatusValue(value = 1, name = "INTRO2")

    public object Intro3 : SectionStatusValue(value = 2, name = "INTRO3")

    public object Intro4 : SectionStatusValue(value = 3, name = "INTRO4")

    public object MainA : SectionStatusValue(value = 4, name = "MAIN_A")

    public object MainB : SectionStatusValue(value = 5, name = "MAIN_B")

    public object MainC : SectionStatusValue(value = 6, name = "MAIN_C")

    public object MainD : SectionStatusValue(value = 7, name = "MAIN_D")

    public object FillInAa : SectionStatusValue(value = 8, name = "FILL_IN_AA")

    public object FillInBb : SectionStatusValue(value = 9, name = "FILL_IN_BB")

    public object FillInCc : SectionStatusValue(value = 10, name = "FILL_IN_CC")

    public object FillInDd : SectionStatusValue(value = 11, name = "FILL_IN_DD")

    public object SectionStatusBreak : SectionStatusValue(value = 12, name = "SECTION_STATUS_BREAK")

    public object Ending1 : SectionStatusValue(value = 13, name = "ENDING1")

    public object Ending2 : SectionStatusValue(value = 14, name = "ENDING2")

    public object Ending3 : SectionStatusValue(value = 15, name = "ENDING3")

    public object Ending4 : SectionStatusValue(value = 16, name = "ENDING4")

    public object SectionStatusNone : SectionStatusValue(value = 17, name = "SECTION_STATUS_NONE")

    public companion object : EnumCompanion<SectionStatusValue> {
        // The list is built on the first lookup, not when the companion loads, and its order
        // matches the numbers 0 to 17.
        private val VALUES_LAZY: Lazy<List<SectionStatusValue>> = lazy {
            listOf(
                Intro1, Intro2, Intro3, Intro4,
                MainA, MainB, MainC, MainD,
                FillInAa, FillInBb, FillInCc, FillInDd,
                SectionStatusBreak, Ending1, Ending2, Ending3, Ending4,
                SectionStatusNone,
            )
        }

        private val values: List<SectionStatusValue>
            get() = VALUES_LAZY.value

        // Returns the first entry whose number matches, so fromValue(12) gives SectionStatusBreak
        // and fromValue(-1) gives UnrecognizedStatus(-1).
        override fun fromValue(`value`: Int): SectionStatusValue = values.firstOrNull {
            it.value == value
        } ?: UnrecognizedStatus(value)
    }
}
