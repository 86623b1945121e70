/*
 * Holds a pedal pitch-bend setting as an immutable pbandk message: an optional applicable part, a
 * list of per-part up/down pitch values and an Int64 range. The companion's lazy descriptor maps
 * each property to its proto field number and JSON name, and decoding goes through readFolder with
 * that companion.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PedalPitchBendSetting(
  val applicablePart: ApplicablePart? = null,
  val upDowns: List<PedalPartUpDownPitchValue> = emptyList(),
  val range: Long = 0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<PedalPitchBendSetting>
    get() = Companion.descriptor

  /**
   * The size is computed on first access and then cached, which relies on every property being a
   * val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<PedalPitchBendSetting> {
    /**
     * Shared all-defaults instance with no part, an empty list and range 0.
     */
    val default: PedalPitchBendSetting by lazy { PedalPitchBendSetting() }

    /**
     * Field numbers 1 to 3 fix the wire tags, so renumbering them would stop already encoded data
     * from reading back into the same properties.
     */
    override val descriptor: MessageDescriptor<PedalPitchBendSetting> by lazy {
      MessageDescriptor(
        fullName = "PedalPitchBendSetting",
        messageClass = PedalPitchBendSetting::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = ::descriptor,
            name = "applicable_part",
            number = 1,
            type = FieldDescriptor.Type.Message(ApplicablePart),
            value = PedalPitchBendSetting::applicablePart,
            jsonName = "applicablePart"
          ),
          FieldDescriptor(
            messageDescriptor = ::descriptor,
            name = "up_downs",
            number = 2,
            type = FieldDescriptor.Type.Repeated<PedalPartUpDownPitchValue>(FieldDescriptor.Type.Message(PedalPartUpDownPitchValue)),
            value = PedalPitchBendSetting::upDowns,
            jsonName = "upDowns"
          ),
          FieldDescriptor(
            messageDescriptor = ::descriptor,
            name = "range",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Int64(),
            value = PedalPitchBendSetting::range,
            jsonName = "range"
          ),
        ),
      )
    }

    override fun decodeWith(u: MessageDecoder): PedalPitchBendSetting = readFolder(this, u)
  }
}
