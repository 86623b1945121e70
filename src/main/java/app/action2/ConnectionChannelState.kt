/*
 * Holds a channel screen's title and its list of value-select tiles as an immutable protobuf
 * message. It keeps structural equality, caches its encoded size, and lazily builds a descriptor
 * that names field 1 (title) and field 2 (tiles) for encoding and JSON. Decoding goes through the
 * companion's decodeWith, and default gives one shared empty instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ConnectionChannelState(
  val title: kotlin.String = "",
  val tiles: kotlin.collections.List<app.action2.ValueSelectListTileState> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The argument names the channel screen builds the state with (its tiles from a Java list). */
  @Suppress("UNCHECKED_CAST")
  constructor(heading: String, items: List<*>) : this(heading, items as List<ValueSelectListTileState>, emptyMap())

  /**
   * Computed by the Message default on first read and then kept; every field is a val, so the
   * cached size cannot go stale.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<ConnectionChannelState>
    get() = ConnectionChannelState.descriptor

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectionChannelState) return false
    if (title != other.title) return false
    if (tiles != other.tiles) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Folds the fields with the usual 31 multiplier; for the default instance an empty string hashes
   * to 0, an empty list to 1 and an empty map to 0, so result goes 0, then 0 * 31 + 1 = 1, then 1
   * * 31 + 0 = 31.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + tiles.hashCode()
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "ConnectionChannelState(" +
      "title=$title, " +
      "tiles=$tiles, " +
      "unknownFields=$unknownFields)"

  companion object Companion : Message.Companion<ConnectionChannelState> {
    val default: ConnectionChannelState by lazy { ConnectionChannelState() }

    override fun decodeWith(u: MessageDecoder): ConnectionChannelState = ConnectionChannelState.decodeConnectionChannelState(u)

    override val descriptor: MessageDescriptor<ConnectionChannelState> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<ConnectionChannelState, *>>(2)
      // Each field points back through a reference to descriptor rather than its value, so
      // building this list never reads descriptor while its own lazy initializer is still running.
      fieldsList.add(
        FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "title",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "title",
            value = ConnectionChannelState::title
        )
      )
      fieldsList.add(
        FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "tiles",
            number = 2,
            type = FieldDescriptor.Type.Repeated<ValueSelectListTileState>(valueType = FieldDescriptor.Type.Message(messageCompanion = ValueSelectListTileState)),
            jsonName = "tiles",
            value = ConnectionChannelState::tiles
        )
      )
      MessageDescriptor(
          fullName = "ConnectionChannelState",
          messageClass = ConnectionChannelState::class,
          messageCompanion = this,
          fields = fieldsList
      )
    }
  }
}
