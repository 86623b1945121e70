/*
 * Defines a pbandk protobuf message that pairs a PBSongPart enum key with a boolean value. Its
 * companion lazily builds a two-field descriptor that is shared by every instance, and decoding
 * goes through createSongPartBool.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class SongPartBool(
  public val key: PBSongPart = PBSongPart.fromValue(0),
  public val value: Boolean = false,
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<SongPartBool> get() = Companion.descriptor

  /**
   * The size is computed on first access and reused afterwards, because no field can change after
   * construction.
   */
  public override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<SongPartBool> {
    public val defaultInstance: SongPartBool by lazy { SongPartBool() }

    public override val descriptor: MessageDescriptor<SongPartBool> by lazy {
      // The list is sized for exactly the two fields added below: key as field 1 and value as
      // field 2.
      val fieldDescriptors = ArrayList<FieldDescriptor<SongPartBool, *>>(2)
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "key",
          1,
          FieldDescriptor.Type.Enum(PBSongPart.Companion),
          SongPartBool::key,
          jsonName = "key",
        )
      )
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "value",
          2,
          FieldDescriptor.Type.Primitive.Bool(),
          SongPartBool::value,
          jsonName = "value",
        )
      )
      MessageDescriptor("SongPartBool", SongPartBool::class, this, fieldDescriptors)
    }

    /**
     * Decoding is delegated to createSongPartBool, which receives this companion and the decoder.
     */
    public override fun decodeWith(u: MessageDecoder): SongPartBool = createSongPartBool(this, u)
  }
}
