/*
 * Models a pbandk protobuf message carrying a single string image name in field 1, plus retained
 * unknown fields. The companion builds the descriptor lazily on first use and hands decoding to
 * RecordReaders.readSimpleRecord, while equals, hashCode and toString cover both properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class PictureTileState(
  val imageName: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override val descriptor: MessageDescriptor<PictureTileState>
      get() = Companion.descriptor
  override val protoSize: Int by lazy { super.protoSize }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PictureTileState) return false

      if (imageName != other.imageName) return false
      if (unknownFields != other.unknownFields) return false

      return true
  }
  override fun hashCode(): Int {
      var i: Int
      // For the default instance the string hashes to 0 and the empty map hashes to 0, giving
      // 0*31+0 = 0.
      i = imageName.hashCode()
      i = (i * 31) + unknownFields.hashCode()
      return i
  }
  override fun toString(): String =
      "PictureTileState(imageName=${this.imageName}, unknownFields=${this.unknownFields})"
  companion object Companion : Message.Companion<PictureTileState> {
    /**
     * Shared all-default instance, created once on first access.
     */
    val defaultInstance: PictureTileState by lazy { PictureTileState() }
    override val descriptor: MessageDescriptor<PictureTileState> by lazy {
        val descriptorList = ArrayList<FieldDescriptor<PictureTileState, *>>(1)
      descriptorList.add(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "image_name",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = PictureTileState::imageName,
            jsonName = "imageName"
          ))
      MessageDescriptor(fullName = "PictureTileState", messageClass = PictureTileState::class, messageCompanion = PictureTileState, fields = descriptorList)
    }
    /**
     * Decoding is delegated, with this companion passed in as the message type to build.
     */
    override fun decodeWith(u: MessageDecoder): PictureTileState = RecordReaders.readSimpleRecord(this, u)
  }
}
