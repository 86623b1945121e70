/*
 * Maps page-turn wire values to typed constants for pbandk protobuf messages, where lookup goes
 * through the companion's list. Unknown numbers are wrapped rather than rejected.
 */
package app.action2

import pbandk.Message.Enum as ProtoEnum
import pbandk.Message.Enum.Companion as EnumCompanion

sealed class PageTurnDirection(
  override val value: Int,
  open val name: String? = null,
) : ProtoEnum {
  override fun equals(other: Any?): Boolean =
    other is PageTurnDirection && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String =
      "PageTurnDirection.${name ?: "UNRECOGNIZED"}(value=${value})"

  object PageTurnDirectionNext : PageTurnDirection(0, "next")

  /**
   * Only exactly 846536 maps here, so a value such as 1 does not mean previous.
   */
  object PageTurnDirectionPrevious : PageTurnDirection(846536, "previous")

  class PageTurnDirectionUnrecognized(value: Int) : PageTurnDirection(value)

  companion object : EnumCompanion<PageTurnDirection> {
    /**
     * The list is built on first access and then reused by every fromValue call.
     */
    val values: List<PageTurnDirection> by lazy {
      listOf(
        PageTurnDirectionNext,
        PageTurnDirectionPrevious,
      )
    }

    /**
     * fromValue(0) returns PageTurnDirectionNext, while fromValue(1) returns a new
     * PageTurnDirectionUnrecognized(1) that still equals any other wrapper of 1.
     */
    override fun fromValue(`value`: Int): PageTurnDirection = values.firstOrNull { it.value == value }
        ?: PageTurnDirectionUnrecognized(value)
  }
}
