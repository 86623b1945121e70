/*
 * Holds one decoded protobuf message with a reference id, a packed list of 64-bit numbers, a list
 * of nested Int64s messages and a count, plus any fields the schema doesn't name. The companion
 * lazily builds the descriptor that maps field numbers 1 to 4 onto these properties and hands
 * decoding to Decoders. equals, hashCode and toString cover every property, unknownFields
 * included.
 */
package dalreto

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class BridgeChordToNoteResult(
  val resultRef: Long = 0,
  val leftNotes: List<Long> = emptyList(),
  val rightNotes: List<Int64s> = emptyList(),
  val count: Long = 0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

  override val descriptor: MessageDescriptor<BridgeChordToNoteResult>
    get() = Companion.descriptor

  /**
   * Computed on first access and then reused; every property is a val, so the size cannot change
   * after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<BridgeChordToNoteResult> {
    private val defaultLazy: Lazy<BridgeChordToNoteResult> = lazy { BridgeChordToNoteResult() }

    /**
     * The field numbers here must match the ones Decoders switches on: 1 result_ref, 2 left_notes,
     * 3 right_notes, 4 count.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<BridgeChordToNoteResult>> = lazy {
      MessageDescriptor(
          "BridgeChordToNoteResult", BridgeChordToNoteResult::class,
          this, listOf(
          FieldDescriptor(this::descriptor, "result_ref", 1, FieldDescriptor.Type.Primitive.Int64(),
              BridgeChordToNoteResult::resultRef, jsonName = "resultRef"),
          FieldDescriptor(this::descriptor, "left_notes", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Int64(), packed = true),
              BridgeChordToNoteResult::leftNotes, jsonName = "leftNotes"),
          FieldDescriptor(this::descriptor, "right_notes", 3, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Int64s)),
              BridgeChordToNoteResult::rightNotes, jsonName = "rightNotes"),
          FieldDescriptor(this::descriptor, "count", 4, FieldDescriptor.Type.Primitive.Int64(),
              BridgeChordToNoteResult::count, jsonName = "count")
      ))
    }

    override fun decodeWith(u: MessageDecoder): BridgeChordToNoteResult = Decoders.decodeBridgeChordToNoteResult(this, u)

    override val descriptor: MessageDescriptor<BridgeChordToNoteResult> by descriptorLazy
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BridgeChordToNoteResult) return false
    if (resultRef != other.resultRef) return false
    if (leftNotes != other.leftNotes) return false
    if (rightNotes != other.rightNotes) return false
    if (count != other.count) return false
    // Unknown fields take part, so two messages with the same known values but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The usual 31-multiplier fold over the same properties that equals compares, so equal
    // messages hash alike.
    var result = resultRef.hashCode()
    result = result * 31 + leftNotes.hashCode()
    result = result * 31 + rightNotes.hashCode()
    result = result * 31 + count.hashCode()
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "BridgeChordToNoteResult(resultRef=$resultRef, leftNotes=$leftNotes, " +
        "rightNotes=$rightNotes, count=$count, unknownFields=$unknownFields)"
  }
}
