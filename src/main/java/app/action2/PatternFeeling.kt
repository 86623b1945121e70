/*
 * A protobuf enum with four named values numbered 0 to 3, plus a catch-all class that keeps any
 * other number instead of failing.
 */
package app.action2

import pbandk.Message

sealed class PatternFeeling(
  override val value: Int,
  val name: String? = null,
) : Message.Enum {
  /**
   * Equality and hashing use only the number, so UnrecognizedPatternFeeling(2) equals
   * QuadrupleTime.
   */
  override fun equals(other: Any?): Boolean = other is PatternFeeling && other.value ==
      value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String =
      if (name != null) "PatternFeeling.$name(value=$value)" else "PatternFeeling.UNRECOGNIZED(value=$value)"

  object TripleTime : PatternFeeling(0, "Triple_Time")

  object TripleTimeTriplet : PatternFeeling(1, "Triple_Time_Triplet")

  object QuadrupleTime : PatternFeeling(2, "Quadruple_Time")

  object QuadrupleTimeTriplet : PatternFeeling(3, "Quadruple_Time_Triplet")

  class UnrecognizedPatternFeeling(value: Int) : PatternFeeling(value)

  companion object PatternFeelingCompanion : Message.Enum.Companion<PatternFeeling> {
    val allValues: List<PatternFeeling> by lazy {
      listOf(TripleTime, TripleTimeTriplet, QuadrupleTime, QuadrupleTimeTriplet)
    }

    /**
     * Unknown numbers are kept, not rejected: fromValue(7) yields an UnrecognizedPatternFeeling
     * that prints as PatternFeeling.UNRECOGNIZED(value=7).
     */
    override fun fromValue(`value`: Int): PatternFeeling = allValues.firstOrNull { it.value == value } ?: UnrecognizedPatternFeeling(value = value)
  }
}
