/*
 * Models a pbandk protobuf message giving a musical position as a 64-bit measure and beat, plus
 * retained unknown fields. Both numbers default to 0, so a decoded message missing either field
 * reads as 0 for it. The companion's lazy descriptor registers beat before measure, each as an
 * Int64 field, and decoding is handed to decodeSPMusicalPosition.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SPMusicalPosition(
  val measure: Long = 0L,
  val beat: Long = 0L,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<SPMusicalPosition>
      get() = Companion.descriptor
  override val protoSize: Int by lazy { super.protoSize }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SPMusicalPosition) return false

      // Measure and beat are compared as plain Long values, and unknownFields must also match for
      // two positions to be equal.
      if (measure != other.measure) return false
      if (beat != other.beat) return false
      if (unknownFields != other.unknownFields) return false

      return true
  }
  override fun hashCode(): Int {
      var i: Int
      // For measure=1, beat=2 and no unknown fields the result is (1*31+2)*31+0 = 1023.
      i = measure.hashCode()
      i = (i * 31) + beat.hashCode()
      i = (i * 31) + unknownFields.hashCode()
      return i
  }
  override fun toString(): String =
      "SPMusicalPosition(measure=${this.measure}, beat=${this.beat}, unknownFields=${this.unknownFields})"
  companion object Companion : Message.Companion<SPMusicalPosition> {
    val defaultInstance: SPMusicalPosition by lazy { SPMusicalPosition() }
    override val descriptor: MessageDescriptor<SPMusicalPosition> by lazy {
        // Capacity 2 matches the two fields added below.
        val descriptorList = ArrayList<FieldDescriptor<SPMusicalPosition, *>>(2)
      descriptorList.add(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "beat",
            number = 655628,
            type = FieldDescriptor.Type.Primitive.Int64(),
            value = SPMusicalPosition::beat,
            jsonName = "beat"
          ))
      descriptorList.add(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "measure",
            number = 904798,
            type = FieldDescriptor.Type.Primitive.Int64(),
            value = SPMusicalPosition::measure,
            jsonName = "measure"
          ))
      MessageDescriptor(fullName = "SPMusicalPosition", messageClass = SPMusicalPosition::class, messageCompanion = SPMusicalPosition, fields = descriptorList)
    }
    override fun decodeWith(u: MessageDecoder): SPMusicalPosition = decodeSPMusicalPosition(u)
  }
}
