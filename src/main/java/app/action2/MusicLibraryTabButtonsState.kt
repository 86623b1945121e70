/*
 * Defines an immutable pbandk protobuf message that holds a list of music library bar items and a
 * selected position. Decoding starts at the companion's decodeWith. Sizing, encoding and
 * reflection read the lazily built descriptor, which maps wire numbers 1 and 3 to items and
 * selectedIndex. Equality, hashing and toString cover both fields and any unknown fields kept from
 * decoding.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class MusicLibraryTabButtonsState(
  /**
   * @type msg app.action2.MusicLibraryBarItem
   */
  val items: List<MusicLibraryBarItem> = emptyList(),
  val selectedIndex: Long = 0L,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * The encoded size comes from Message's default implementation on first read and is then reused,
   * which holds because the properties are vals.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  override val descriptor: MessageDescriptor<MusicLibraryTabButtonsState>
    get() = MusicLibraryTabButtonsState.descriptor

  override val protoSize: Int
    get() = protoSizeLazy.value


  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MusicLibraryTabButtonsState) {
      return false
    }
    if (items != other.items) {
      return false
    }
    if (selectedIndex != other.selectedIndex) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    return true
  }

  /**
   * Folds the three hashes with the multiplier 31, so the position of each value in the sequence
   * affects the result; it uses the same properties as equals.
   */
  override fun hashCode(): Int {
    var result = items.hashCode()
    result = 31 * result + selectedIndex.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String = "MusicLibraryTabButtonsState(items=$items, selectedIndex=$selectedIndex, unknownFields=$unknownFields)"

  companion object : Message.Companion<MusicLibraryTabButtonsState> {
    /**
     * Decoding is delegated to decodeHeader, with this companion passed as the message type.
     */
    override fun decodeWith(u: MessageDecoder): MusicLibraryTabButtonsState = decodeHeader(this, u)

    /**
     * Built only when first read, with an empty items list, selectedIndex 0 and no unknown fields.
     */
    val defaultInstance: Lazy<MusicLibraryTabButtonsState> = lazy {
      MusicLibraryTabButtonsState()
    }

    override val descriptor: MessageDescriptor<MusicLibraryTabButtonsState>
      get() = descriptorLazy.value

    /**
     * Each FieldDescriptor ties a proto name and wire number to a property getter; items is a
     * repeated message field with its packed flag set to false.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<MusicLibraryTabButtonsState>> = lazy {
      MessageDescriptor(
        "MusicLibraryTabButtonsState",
        MusicLibraryTabButtonsState::class,
        this,
        listOf(
          FieldDescriptor(
            this::descriptor,
            "items",
            1,
            FieldDescriptor.Type.Repeated(
              FieldDescriptor.Type.Message(MusicLibraryBarItem.CODEC),
              false
            ),
            MusicLibraryTabButtonsState::items,
            false,
            "items"
          ),
          FieldDescriptor(
            this::descriptor,
            "selected_index",
            3,
            FieldDescriptor.Type.Primitive.Int64(false),
            MusicLibraryTabButtonsState::selectedIndex,
            false,
            "selectedIndex"
          )
        )
      )
    }

  }

}
