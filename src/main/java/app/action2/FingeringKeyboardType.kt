/*
 * Represents a protobuf enum with two known keyboard types and keeps any other number as
 * Unrecognized. Equality and hashing use only the numeric value, so an Unrecognized instance built
 * from a known number equals the named object.
 */
package app.action2

import pbandk.Message

public sealed class FingeringKeyboardType(
  public override val `value`: Int,
  public val name: String? = null,
) : Message.Enum {
  public override fun equals(other: Any?): Boolean = other is FingeringKeyboardType && other.value ==
      this.value

  public override fun hashCode(): Int = value.hashCode()

  public override fun toString(): String =
      "FingeringKeyboardType.${name ?: "UNRECOGNIZED"}(value=$value)"

  public class Unrecognized(
    `value`: Int,
  ) : FingeringKeyboardType(value)

  public object SeventyThree : FingeringKeyboardType(0, "seventy_three")

  public object EightyEight : FingeringKeyboardType(1, "eighty_eight")

  public companion object : Message.Enum.Companion<FingeringKeyboardType> {
    /**
     * Looks up the known objects by number. For example, 1 gives EightyEight, while 5 gives
     * Unrecognized(5), which prints as FingeringKeyboardType.UNRECOGNIZED(value=5).
     */
    public override fun fromValue(`value`: Int): FingeringKeyboardType = values.firstOrNull {
        it.value == value } ?: Unrecognized(value)

    public val values: List<FingeringKeyboardType> by lazy { listOf(SeventyThree, EightyEight) }
  }
}
