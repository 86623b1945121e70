/*
 * Models one access point tile as an immutable pbandk protobuf message: a title, an enabled flag,
 * an optional tap action and two optional image keys, plus any unrecognised fields kept from
 * decoding. The companion's descriptor maps properties to field numbers for encoding, decodeWith
 * produces instances, and equals, hashCode and toString cover every property, unknownFields
 * included.
 */
@file:OptIn(pbandk.PbandkInternal::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

class AccessPointListTileState(
  val title: String = "",
  val isEnabled: Boolean = false,
  val tapAction: SPAction? = null,
  val strengthIcon: ImageKey? = null,
  val securityIcon: ImageKey? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Cached per instance on first access; every property is a val, so the size computed once stays
   * valid for encoding.
   */
  override val protoSize: kotlin.Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<AccessPointListTileState>
    get() = Companion.descriptor

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccessPointListTileState) return false
    if (title != other.title) return false
    if (isEnabled != other.isEnabled) return false
    if (tapAction != other.tapAction) return false
    if (strengthIcon != other.strengthIcon) return false
    if (securityIcon != other.securityIcon) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + (if (isEnabled) 1 else 0)
    result = result * 31 + (tapAction?.hashCode() ?: 0)
    result = result * 31 + (strengthIcon?.hashCode() ?: 0)
    result = result * 31 + (securityIcon?.hashCode() ?: 0)
    // With every default except isEnabled = true, the chain runs 0 for the empty title, then 1,
    // then 31, 961 and 29791 for the three nulls, and 923521 after the empty map's hash of 0.
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "AccessPointListTileState(title=$title, isEnabled=$isEnabled, tapAction=$tapAction, strengthIcon=$strengthIcon, securityIcon=$securityIcon, unknownFields=$unknownFields)"
  }

  companion object : Message.Companion<AccessPointListTileState> {
    /**
     * Shared instance holding every default value, created once on first use.
     */
    val default by lazy { AccessPointListTileState() }

    /**
     * Decoding is delegated entirely to readClientOptions, which receives this companion and the
     * decoder.
     */
    override fun decodeWith(u: MessageDecoder): AccessPointListTileState {
      return readClientOptions(this, u)
    }

    override val descriptor: MessageDescriptor<AccessPointListTileState> by lazy {
      // Field numbers, not constructor order, fix the wire layout: strength_icon is 2,
      // security_icon 3, is_enabled 4 and tap_action 5. The icon enums have presence, so null
      // means absent rather than the enum's zero value. Each field refers back through a property
      // reference because this descriptor is still inside its own lazy initializer.
      MessageDescriptor(
        fullName = "AccessPointListTileState",
        messageClass = AccessPointListTileState::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "title",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = AccessPointListTileState::title,
            jsonName = "title",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "strength_icon",
            number = 2,
            type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion, hasPresence = true),
            value = AccessPointListTileState::strengthIcon,
            jsonName = "strengthIcon",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "security_icon",
            number = 3,
            type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion, hasPresence = true),
            value = AccessPointListTileState::securityIcon,
            jsonName = "securityIcon",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "is_enabled",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Bool(),
            value = AccessPointListTileState::isEnabled,
            jsonName = "isEnabled",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "tap_action",
            number = 5,
            type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
            value = AccessPointListTileState::tapAction,
            jsonName = "tapAction",
          ),
        )
      )
    }
  }
}
