/*
 * Defines a pbandk protobuf message that pairs a PBPedalPart enum key with a 64-bit integer value
 * as a single key/value entry. The companion lazily builds a two-field descriptor that is shared
 * by every instance, and decoding is handed to readCounter.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.model3.PedalPart as PBPedalPart

public data class PedalPartInt(
  public val key: PBPedalPart = PBPedalPart.fromValue(0),
  public val value: Long = 0L,
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<PedalPartInt> get() = Companion.descriptor

  /**
   * The size is cached on first read, since the immutable fields fix the encoded size once the
   * object is constructed.
   */
  public override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<PedalPartInt> {
    public val defaultInstance: PedalPartInt by lazy { PedalPartInt() }

    public override val descriptor: MessageDescriptor<PedalPartInt> by lazy {
      // The list is sized for exactly the two fields added below: key as field 1 (enum) and value
      // as field 2 (Int64).
      val fieldDescriptors = ArrayList<FieldDescriptor<PedalPartInt, *>>(2)
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "key",
          1,
          FieldDescriptor.Type.Enum(PBPedalPart.Companion),
          PedalPartInt::key,
          jsonName = "key",
        )
      )
      fieldDescriptors.add(
        FieldDescriptor(
          this::descriptor,
          "value",
          2,
          FieldDescriptor.Type.Primitive.Int64(),
          PedalPartInt::value,
          jsonName = "value",
        )
      )
      MessageDescriptor("PedalPartInt", PedalPartInt::class, this, fieldDescriptors)
    }

    /**
     * Decoding goes through readCounter, with this companion and the decoder passed in.
     */
    public override fun decodeWith(u: MessageDecoder): PedalPartInt = readCounter(this, u)
  }
}
