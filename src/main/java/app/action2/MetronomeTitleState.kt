/*
 * Carries a title and a value as two optional strings in an immutable pbandk protobuf message. The
 * companion lazily builds a descriptor listing both fields with their wire numbers and JSON names.
 * decodeWith passes the decoder and this companion to decodeMetronomeTitleState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class MetronomeTitleState constructor(
  public val title: String? = null,
  public val value: String? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<MetronomeTitleState>
    get() = Companion.descriptor

  /**
   * Cached after the first read, which holds because both properties are vals and the encoded size
   * is fixed once the instance exists.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<MetronomeTitleState> {
    /**
     * Both strings null and no unknown fields.
     */
    public val defaultInstance: MetronomeTitleState by lazy { MetronomeTitleState() }

    override fun decodeWith(u: MessageDecoder): MetronomeTitleState = decodeMetronomeTitleState(this, u)

    override val descriptor: MessageDescriptor<MetronomeTitleState> by lazy {
      // Capacity 2 matches the two fields, which are added in ascending field-number order
      // (195213, then 632521).
      val fieldsList = ArrayList<FieldDescriptor<MetronomeTitleState, *>>(2)
      // String(true) pairs with the nullable property, so null means unset rather than an empty
      // string.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "title",
          number = 195213,
          type = FieldDescriptor.Type.Primitive.String(true),
          value = MetronomeTitleState::title,
          jsonName = "title"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "value",
          number = 632521,
          type = FieldDescriptor.Type.Primitive.String(true),
          value = MetronomeTitleState::value,
          jsonName = "value"
        )
      )
      MessageDescriptor(
        fullName = "MetronomeTitleState",
        messageClass = MetronomeTitleState::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }
  }
}
