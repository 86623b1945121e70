/*
 * Describes a screen state that pairs a cover-flow row with a detail list: the cover-flow tiles,
 * which of them is selected, the list tiles and a key string. It is an immutable protobuf message
 * whose companion lazily builds a four-field descriptor for encoding and JSON. Decoding is handed
 * to StateDecoders, which receives the companion itself along with the decoder. Equality, hashing
 * and toString cover every field, unknown fields included, in declaration order.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class CoverFlowAndListState(
  val coverflowTiles: kotlin.collections.List<app.action2.CoverFlowTileState> = emptyList(),
  val selectedCoverflowIndex: kotlin.Long = 0L,
  val listTiles: kotlin.collections.List<app.action2.SelectDetailTileState> = emptyList(),
  val key: kotlin.String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Cached after the first read; all constructor fields are vals, so the size stays valid for the
   * object's life.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<CoverFlowAndListState>
    get() = CoverFlowAndListState.descriptor

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CoverFlowAndListState) return false
    if (coverflowTiles != other.coverflowTiles) return false
    if (selectedCoverflowIndex != other.selectedCoverflowIndex) return false
    if (listTiles != other.listTiles) return false
    if (key != other.key) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * For the default instance the running result goes 1, 31, 962, 29822 and ends at 924482, since
   * both empty lists hash to 1 while the zero index, empty key and empty map hash to 0.
   */
  override fun hashCode(): Int {
    var result = coverflowTiles.hashCode()
    result = result * 31 + selectedCoverflowIndex.hashCode()
    result = result * 31 + listTiles.hashCode()
    result = result * 31 + key.hashCode()
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "CoverFlowAndListState(" +
      "coverflowTiles=$coverflowTiles, " +
      "selectedCoverflowIndex=$selectedCoverflowIndex, " +
      "listTiles=$listTiles, " +
      "key=$key, " +
      "unknownFields=$unknownFields)"

  companion object Companion : Message.Companion<CoverFlowAndListState> {
    val default: CoverFlowAndListState by lazy { CoverFlowAndListState() }

    override fun decodeWith(u: MessageDecoder): CoverFlowAndListState = StateDecoders.decodeCoverFlowAndListState(CoverFlowAndListState, u)

    override val descriptor: MessageDescriptor<CoverFlowAndListState> by lazy {
      // Capacity 4 matches the four fields added below.
      val fieldsList = ArrayList<FieldDescriptor<CoverFlowAndListState, *>>(4)
      fieldsList.add(
        FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "coverflow_tiles",
            number = 1,
            type = FieldDescriptor.Type.Repeated<CoverFlowTileState>(valueType = FieldDescriptor.Type.Message(messageCompanion = CoverFlowTileState)),
            jsonName = "coverflowTiles",
            value = CoverFlowAndListState::coverflowTiles
        )
      )
      // Stored as a 64-bit integer defaulting to 0; nothing here checks it against the size of
      // coverflowTiles, so an empty coverflowTiles list can still carry index 0.
      fieldsList.add(
        FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "selected_coverflow_index",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Int64(),
            jsonName = "selectedCoverflowIndex",
            value = CoverFlowAndListState::selectedCoverflowIndex
        )
      )
      fieldsList.add(
        FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "list_tiles",
            number = 3,
            type = FieldDescriptor.Type.Repeated<SelectDetailTileState>(valueType = FieldDescriptor.Type.Message(messageCompanion = SelectDetailTileState)),
            jsonName = "listTiles",
            value = CoverFlowAndListState::listTiles
        )
      )
      // Field numbers need not be consecutive: key is written under tag 642664 while the other
      // three use 1 to 3, and JSON output uses the jsonName instead of the number.
      fieldsList.add(
        FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "key",
            number = 642664,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "key",
            value = CoverFlowAndListState::key
        )
      )
      MessageDescriptor(
          fullName = "CoverFlowAndListState",
          messageClass = CoverFlowAndListState::class,
          messageCompanion = this,
          fields = fieldsList
      )
    }
  }
}
