/*
 * Holds a pbandk message with one string field, text, plus any unknown fields kept from decoding.
 * Its companion builds the field descriptor lazily and hands decoding to decodeText.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class NonScoreDrawState(
  public val text: String = "",
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<NonScoreDrawState>
    get() = Companion.descriptor

  /**
   * Computed once on first read from the superclass's size calculation, then reused.
   */
  public override val protoSize: Int by lazy { super.protoSize }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NonScoreDrawState) return false
    if (text != other.text) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Combines exactly the two properties that equals compares, so equal instances hash alike.
   */
  public override fun hashCode(): Int = text.hashCode() * 31 + unknownFields.hashCode()

  public override fun toString(): String = "NonScoreDrawState(text=$text, unknownFields=$unknownFields)"

  public companion object : Message.Companion<NonScoreDrawState> {
    private val defaultInstance: Lazy<NonScoreDrawState> = lazy { NonScoreDrawState() }

    /**
     * Built on first access. The field descriptor points back through Companion::descriptor, not a
     * value, so it can refer to the message descriptor while that is still being created.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<NonScoreDrawState>> = lazy {
      val list = ArrayList<FieldDescriptor<NonScoreDrawState, *>>(1)
      list.add(FieldDescriptor(
              messageDescriptor = Companion::descriptor,
              name = "text",
              number = 1,
              type = FieldDescriptor.Type.Primitive.String(),
              value = NonScoreDrawState::text,
              jsonName = "text"
          )
      )

      MessageDescriptor("NonScoreDrawState", NonScoreDrawState::class, Companion,
          list
      )
    }

    public override fun decodeWith(u: MessageDecoder): NonScoreDrawState = decodeText(Companion, u)

    public override val descriptor: MessageDescriptor<NonScoreDrawState>
      get() = descriptorLazy.value

  }
}
