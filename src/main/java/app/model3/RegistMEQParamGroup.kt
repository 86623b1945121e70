/*
 * Defines a pbandk protobuf message holding a repeated list of band-value messages in field 1, and
 * keeps unknown fields alongside them. The companion lazily builds the default instance and the
 * descriptor that pbandk reads. Decoding is handed to decodeRegistMEQParamGroup.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class RegistMEQParamGroup(
  public val bandValues: List<MasterEqBandValues> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * The size is computed once per instance, which holds because every property is a val.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  override val descriptor: MessageDescriptor<RegistMEQParamGroup>
    get() = Companion.descriptor

  public companion object : Message.Companion<RegistMEQParamGroup> {
    private val defaultInstanceLazy: Lazy<RegistMEQParamGroup> = lazy {
        RegistMEQParamGroup()
    }

    private val descriptorLazy: Lazy<MessageDescriptor<RegistMEQParamGroup>> = lazy {
        // The capacity of 1 matches the single field. Field number 1 and the name "band_values"
        // must match the wire schema for encoding and decoding to line up.
        val fields = ArrayList<FieldDescriptor<RegistMEQParamGroup, *>>(1)
        fields.add(
          FieldDescriptor(this@Companion::descriptor,
            "band_values",
            1,
            FieldDescriptor.Type.Repeated<MasterEqBandValues>(FieldDescriptor.Type.Message(MasterEqBandValues.Companion)),
            RegistMEQParamGroup::bandValues,
            false,
            "bandValues"),
        )
        MessageDescriptor(
      "RegistMEQParamGroup",
      RegistMEQParamGroup::class,
      this@Companion,
      fields,
      )}

    public val defaultInstance: RegistMEQParamGroup by defaultInstanceLazy

    public override val descriptor: MessageDescriptor<RegistMEQParamGroup> by descriptorLazy

    public override fun decodeWith(u: MessageDecoder): RegistMEQParamGroup = decodeRegistMEQParamGroup(u)
  }
}
