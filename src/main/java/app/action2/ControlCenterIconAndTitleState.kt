/*
 * Holds an icon, a title, an optional tap action and two flags as an immutable pbandk protobuf
 * message, with unrecognized fields kept in unknownFields. The companion's descriptor ties each
 * property to its field number and wire type. Decoding is handed to
 * decodeControlCenterIconAndTitleState along with the companion. The encoded size is computed at
 * most once per instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

public data class ControlCenterIconAndTitleState(
    public val icon: ImageKey = ImageKey.fromValue(0),
    public val title: String = "",
    public val tapAction: SPAction? = null,
    public val isInactive: Boolean = false,
    public val largeIcon: Boolean = false,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap<Int, UnknownField>()
) : Message {
    // The tile under the names the control center rows build it by
    constructor(imageKey: ImageKey, title: String, onClick: SPAction?, primary: Boolean, select: Boolean) :
        this(icon = imageKey, title = title, tapAction = onClick, isInactive = primary, largeIcon = select)
  /**
   * Computes the size once from the base Message implementation, which is sound because every
   * property is a val. Reading super.protoSize rather than protoSize keeps the getter below from
   * calling itself.
   */
  private val protoSizeLazy: Lazy<Int> = lazy {
    super.protoSize
  }

  public override val descriptor: MessageDescriptor<ControlCenterIconAndTitleState>
    get() = ControlCenterIconAndTitleState.descriptor

  public override val protoSize: Int
    get() = protoSizeLazy.value

  public companion object : Message.Companion<ControlCenterIconAndTitleState> {
    /**
     * Built lazily on first access. Entries run in ascending field number, from icon at 532604 to
     * title at 865193, not in constructor order. Each entry pairs the snake-case proto name with
     * the camel-case property name.
     */
    public override val descriptor: MessageDescriptor<ControlCenterIconAndTitleState> by lazy {
      MessageDescriptor("ControlCenterIconAndTitleState", ControlCenterIconAndTitleState::class, this@Companion, listOf(
        FieldDescriptor(this@Companion::descriptor, "icon", 532604, FieldDescriptor.Type.Enum<ImageKey>(ImageKey.Companion), ControlCenterIconAndTitleState::icon, false, "icon"),
        FieldDescriptor(this@Companion::descriptor, "tap_action", 700778, FieldDescriptor.Type.Message<SPAction>(SPAction.Companion), ControlCenterIconAndTitleState::tapAction, false, "tapAction"),
        FieldDescriptor(this@Companion::descriptor, "is_inactive", 700779, FieldDescriptor.Type.Primitive.Bool(), ControlCenterIconAndTitleState::isInactive, false, "isInactive"),
        FieldDescriptor(this@Companion::descriptor, "large_icon", 700780, FieldDescriptor.Type.Primitive.Bool(), ControlCenterIconAndTitleState::largeIcon, false, "largeIcon"),
        FieldDescriptor(this@Companion::descriptor, "title", 865193, FieldDescriptor.Type.Primitive.String(), ControlCenterIconAndTitleState::title, false, "title")
      ))
    }

    /**
     * Created only when first read, holding an instance with every property at its default.
     */
    private val defaultInstanceLazy: Lazy<ControlCenterIconAndTitleState> = lazy { ControlCenterIconAndTitleState() }

    /**
     * Passes this companion together with the decoder, so the helper can reach the descriptor.
     */
    public override fun decodeWith(u: MessageDecoder): ControlCenterIconAndTitleState = decodeControlCenterIconAndTitleState(this, u)
  }
}
