/*
 * Models a protobuf message with an int64 value, an ImageKey enum icon, a string title and any
 * unrecognized fields carried through unchanged. All four properties are immutable constructor
 * parameters, so the wire size can be computed once per instance. The companion builds the field
 * table lazily on first access and hands decoding to decodeControlCenterSettingItemState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

public class ControlCenterSettingItemState(
  public val value: Long = 0L,
  public val icon: ImageKey = ImageKey.fromValue(0),
  public val title: String = "",
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Computed at most once per instance by the Message default, which walks the descriptor's
   * fields; caching holds only because every property is a read-only val.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  public override val descriptor: MessageDescriptor<ControlCenterSettingItemState>
    get() = ControlCenterSettingItemState.descriptor

  public override val protoSize: Int
    get() {
      return protoSizeLazy.value
    }

  /**
   * Unknown fields take part in equality, so two messages with equal known fields but different
   * unrecognized data are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ControlCenterSettingItemState) return false
    if (value != other.value) return false
    if (icon != other.icon) return false
    if (title != other.title) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Mixes the same four properties that equals compares, using the 31 multiplier, so equal
   * messages always hash alike.
   */
  public override fun hashCode(): Int {
    var result = value.hashCode()
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  public override fun toString(): String = "ControlCenterSettingItemState(" +
      "value=$value, " +
      "icon=$icon, " +
      "title=$title, " +
      "unknownFields=$unknownFields" +
      ")"

  public companion object : Message.Companion<ControlCenterSettingItemState> {
    private val defaultState: Lazy<ControlCenterSettingItemState> = lazy {
      ControlCenterSettingItemState()
    }

    public override val descriptor: MessageDescriptor<ControlCenterSettingItemState>
      get() {
        return descriptorLazy.value
      }

    /**
     * Each field points back through the Companion::descriptor reference, not through a built
     * descriptor. This lets the list be created while descriptorLazy is still initializing without
     * reading it again.
     */
    private val descriptorLazy: Lazy<MessageDescriptor<ControlCenterSettingItemState>> = lazy {
      val list = ArrayList<FieldDescriptor<ControlCenterSettingItemState, *>>(3)
      list.add(FieldDescriptor(
          messageDescriptor = ControlCenterSettingItemState.Companion::descriptor,
          name = "value",
          number = 532603,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ControlCenterSettingItemState::value,
          jsonName = "value",
      ))
      list.add(FieldDescriptor(
          messageDescriptor = ControlCenterSettingItemState.Companion::descriptor,
          name = "icon",
          number = 532604,
          type = FieldDescriptor.Type.Enum(ImageKey.Companion),
          value = ControlCenterSettingItemState::icon,
          jsonName = "icon",
      ))
      list.add(FieldDescriptor(
          messageDescriptor = ControlCenterSettingItemState.Companion::descriptor,
          name = "title",
          number = 865193,
          type = FieldDescriptor.Type.Primitive.String(),
          value = ControlCenterSettingItemState::title,
          jsonName = "title",
      ))
      // Binds the wire tags 532603, 532604 and 865193 to their properties; these numbers, not the
      // names, identify fields in binary encoding.
      MessageDescriptor("ControlCenterSettingItemState", ControlCenterSettingItemState::class,
          Companion, list)
    }

    /**
     * Decoding lives in a separate function that receives this companion along with the decoder.
     */
    public override fun decodeWith(u: MessageDecoder): ControlCenterSettingItemState =
        decodeControlCenterSettingItemState(this, u)
  }
}
