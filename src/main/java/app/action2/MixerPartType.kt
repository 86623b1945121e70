/*
 * Converts between integer wire values and typed mixer part constants for pbandk protobuf
 * messages. Values outside the three known ones are kept in an unrecognized instance, so their
 * number survives a round trip.
 */
package app.action2

import pbandk.Message.Enum as ProtoEnum
import pbandk.Message.Enum.Companion as EnumCompanion

sealed class MixerPartType(
  override val value: Int,
  open val name: String? = null,
) : ProtoEnum {
  /**
   * Equality ignores class and name, so MixerPartTypeUnrecognized(1) equals
   * MixerPartTypeKeyboardLayer.
   */
  override fun equals(other: Any?): Boolean =
    other is MixerPartType && other.value == value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "MixerPartType.${name ?: "UNRECOGNIZED"}(value=${value})"

  object MixerPartTypeCommon : MixerPartType(0, "common")

  object MixerPartTypeKeyboardLayer : MixerPartType(1, "keyboard_layer")

  object MixerPartTypeKeyboardLeft : MixerPartType(2, "keyboard_left")

  class MixerPartTypeUnrecognized(value: Int) : MixerPartType(value)

  companion object : EnumCompanion<MixerPartType> {
    val values: List<MixerPartType> by lazy {
      listOf(
        MixerPartTypeCommon,
        MixerPartTypeKeyboardLayer,
        MixerPartTypeKeyboardLeft,
      )
    }

    /**
     * Linear search over the known constants, for example fromValue(7) finds no match and returns
     * a new MixerPartTypeUnrecognized(7), printed as "MixerPartType.UNRECOGNIZED(value=7)".
     */
    override fun fromValue(`value`: Int): MixerPartType = values.firstOrNull { it.value == value } ?:
        MixerPartTypeUnrecognized(value)
  }
}
