/*
 * Holds a soft-pedal setting as an immutable pbandk message with an optional applicable part and
 * an Int64 depth; the companion's lazy descriptor ties each property to its field number and JSON
 * name, and decodeWith hands the decoder to readTimer along with this companion.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PedalSoftSetting(
  val applicablePart: ApplicablePart? = null,
  val depth: Long = 0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<PedalSoftSetting>
    get() = Companion.descriptor

  /**
   * The encoded size is computed on first access and then cached for this instance.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<PedalSoftSetting> {
    /**
     * Lazily built instance with no part and depth 0.
     */
    val default: PedalSoftSetting by lazy { PedalSoftSetting() }

    override val descriptor: MessageDescriptor<PedalSoftSetting> by lazy {
      MessageDescriptor(
        fullName = "PedalSoftSetting",
        messageClass = PedalSoftSetting::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = ::descriptor,
            name = "applicable_part",
            number = 1,
            type = FieldDescriptor.Type.Message(ApplicablePart),
            value = PedalSoftSetting::applicablePart,
            jsonName = "applicablePart"
          ),
          FieldDescriptor(
            messageDescriptor = ::descriptor,
            name = "depth",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Int64(),
            value = PedalSoftSetting::depth,
            jsonName = "depth"
          ),
        ),
      )
    }

    override fun decodeWith(u: MessageDecoder): PedalSoftSetting = readTimer(this, u)
  }
}
