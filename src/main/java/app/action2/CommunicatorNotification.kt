/*
 * Holds a protobuf message with three string fields on top of the pbandk runtime. The companion
 * builds a field table once, lazily, and hands decoding to CommunicatorDecoders.decodeTripleText.
 * Each instance takes its descriptor from the companion and computes its encoded size through that
 * table. Equality and hashing cover all three strings plus unknownFields, so copies that kept the
 * same unparsed fields compare equal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class CommunicatorNotification(
  val title: String = "",
  val body: String = "",
  val confirmedText: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  companion object : Message.Companion<CommunicatorNotification> {
    /**
     * The table is built on first access. Each FieldDescriptor points back through the function
     * reference Companion::descriptor, so the table can refer to itself without reading descriptor
     * while it is still being built.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<CommunicatorNotification>> = lazy {
      val list = ArrayList<FieldDescriptor<CommunicatorNotification, *>>(3).also {
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "title",
          number = 1,
          type = FieldDescriptor.Type.Primitive.String(),
          value = CommunicatorNotification::title,
          jsonName = "title"
        ))
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "body",
          number = 2,
          type = FieldDescriptor.Type.Primitive.String(),
          value = CommunicatorNotification::body,
          jsonName = "body"
        ))
        // The proto name is snake_case while jsonName is camelCase, so JSON output uses
        // confirmedText and the binary form uses number 3.
        it.add(FieldDescriptor(
          messageDescriptor = Companion::descriptor,
          name = "confirmed_text",
          number = 3,
          type = FieldDescriptor.Type.Primitive.String(),
          value = CommunicatorNotification::confirmedText,
          jsonName = "confirmedText"
        ))
      }
      MessageDescriptor(
        fullName = "CommunicatorNotification",
        messageClass = CommunicatorNotification::class,
        messageCompanion = Companion,
        fields = list
      )
    }

    /**
     * This is the instance with every field at its default: three empty strings and no unknown
     * fields.
     */
    val defaultInstance: CommunicatorNotification by lazy { CommunicatorNotification() }

    override val descriptor: MessageDescriptor<CommunicatorNotification> get() = descriptorLazy.value

    override fun decodeWith(u: MessageDecoder): CommunicatorNotification = CommunicatorDecoders.decodeTripleText(Companion, u)
  }


  override val descriptor: MessageDescriptor<CommunicatorNotification>
    get() = Companion.descriptor

  /**
   * The size is computed once per instance and cached, which holds because every property is a val
   * and cannot change after construction.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunicatorNotification) return false
    return title == other.title &&
        body == other.body &&
        confirmedText == other.confirmedText &&
        unknownFields == other.unknownFields
  }

  /**
   * Folds the fields in declaration order with multiplier 31, so swapping the title and body
   * values generally changes the hash even though both are strings.
   */
  override fun hashCode(): Int =
    ((title.hashCode() * 31 +
        body.hashCode()) * 31 +
        confirmedText.hashCode()) * 31 +
        unknownFields.hashCode()

  override fun toString(): String = "CommunicatorNotification(title=" + title + ", body=" + body + ", confirmedText=" + confirmedText + ", unknownFields=" + unknownFields + ")"
}
