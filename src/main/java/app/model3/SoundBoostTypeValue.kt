/*
 * Models a protobuf enum with four known values, 0 to 3, plus a catch-all for any other integer,
 * so decoding does not fail on an unknown number.
 */
package app.model3

import pbandk.Message

sealed class SoundBoostTypeValue(
    override val value: Int,
    open val name: String? = null,
) : Message.Enum {
  object SoundBoostTypeOff : SoundBoostTypeValue(0, "SOUND_BOOST_TYPE_OFF")

  object SoundBoostTypeType1 : SoundBoostTypeValue(1, "SOUND_BOOST_TYPE_TYPE1")

  object SoundBoostTypeType2 : SoundBoostTypeValue(2, "SOUND_BOOST_TYPE_TYPE2")

  object SoundBoostTypeType3 : SoundBoostTypeValue(3, "SOUND_BOOST_TYPE_TYPE3")

  class SoundBoostTypeUnrecognized(
    value: Int,
  ) : SoundBoostTypeValue(value)

  /**
   * Equality and hashing use only value, so SoundBoostTypeUnrecognized(2) equals
   * SoundBoostTypeType2.
   */
  override fun equals(other: Any?): Boolean = other is SoundBoostTypeValue && other.value ==
        value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "PBSoundBoostTypeValue.${name ?: "UNRECOGNIZED"}(value=${value})"

  companion object : Message.Enum.Companion<SoundBoostTypeValue> {
    val values: List<SoundBoostTypeValue>
      get() = valuesLazy.value

    /**
     * A linear search over the four known constants; fromValue(7) finds no match and yields an
     * unrecognized instance whose toString reads PBSoundBoostTypeValue.UNRECOGNIZED(value=7).
     */
    override fun fromValue(value: Int): SoundBoostTypeValue = values.firstOrNull { it.value == value
        } ?: SoundBoostTypeUnrecognized(value)

    private val valuesLazy: Lazy<List<SoundBoostTypeValue>> = lazy {
      listOf(SoundBoostTypeOff,
            SoundBoostTypeType1,
            SoundBoostTypeType2,
            SoundBoostTypeType3)
    }
  }
}
