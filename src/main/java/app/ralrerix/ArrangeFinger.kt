/*
 * Defines three right-hand finger positions and the left hand, and serializes each as the integer
 * of its declaration order. Decoding maps the integer back via fromIndex and throws on any value
 * it cannot map.
 */
package app.ralrerix

import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ArrangeFinger.Companion::class)
enum class ArrangeFinger {
  RightHigh,
  RightMid,
  RightLow,
  Left,
  ;

  /**
   * True only for Left; all three Right values give false.
   */
  val isLeft: Boolean get() {
    return this == Left
  }
  companion object : KSerializer<ArrangeFinger> {
    /**
     * Indexes outside 0..3 give null; for example, 3 gives Left and -1 gives null.
     */
    fun fromIndex(index: Int): ArrangeFinger? {
      return values().getOrNull(index)
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ArrangeFinger", PrimitiveKind.INT)
    /**
     * Out-of-range integers throw CoreError.FailedToDecode. Inserting a constant before others
     * would shift the meaning of stored values.
     */
    override fun deserialize(decoder: Decoder): ArrangeFinger = fromIndex(decoder.decodeInt()) ?:  throw CoreError.FailedToDecode
    override fun serialize(encoder: Encoder, value: ArrangeFinger) {
      // Stored as the ordinal index.
      encoder.encodeInt(value.ordinal)
    }
  }
}
