/*
 * Wraps a single repeated, packed int64 field (number 1) as a pbandk message and keeps
 * unrecognised fields in unknownFields. The companion's lazy descriptor ties that field to the
 * int64s property, and decodeWith hands parsing to Decoders.decodeInt64sFields.
 * BridgeChordToNoteResult uses this type for its right_notes entries.
 */
package dalreto

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class Int64s(
  val int64s: List<Long> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

  override val descriptor: MessageDescriptor<Int64s>
    get() = Companion.descriptor

  /**
   * Cached after the first read, which holds because both properties are vals.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<Int64s> {
    private val defaultLazy: Lazy<Int64s> = lazy { Int64s() }

    private val descriptorLazy: Lazy<MessageDescriptor<Int64s>> = lazy {
      MessageDescriptor(
          "Int64s", Int64s::class,
          this, listOf(
          FieldDescriptor(this::descriptor, "int64s", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Int64(), packed = true),
              Int64s::int64s, jsonName = "int64s")
      ))
    }

    override fun decodeWith(u: MessageDecoder): Int64s = Decoders.decodeInt64s(this, u)

    override val descriptor: MessageDescriptor<Int64s> by descriptorLazy
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Int64s) return false
    // List equality is element-wise and order-sensitive, so [1, 2] and [2, 1] differ.
    if (int64s != other.int64s) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = int64s.hashCode()
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "Int64s(int64s=$int64s, unknownFields=$unknownFields)"
  }
}
