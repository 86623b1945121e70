/*
 * Defines the wire message for an icon button's state on the pbandk protobuf runtime. The primary
 * constructor holds the six encoded fields plus unknownFields. The secondary constructors accept
 * other argument names and set only the icon, the enabled flag and the action. The companion
 * decodes through RecordParsers and lazily builds one descriptor, which every instance returns and
 * which its cached size is computed from.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every field defaults to its zero value, and pressAction and isSelected default to null. The
 * property order differs from the wire tags: isInactive is tag 6 and isSelected is tag 5, so
 * positional arguments follow this list, not the tags. In the name-mapping constructor below, icon
 * wins over imageKey, iconName and image, so passing imageKey = k and icon = null yields icon k.
 */
data class IconButtonState(
    val icon: ImageKey = ImageKey.fromValue(0),
    val isEnabled: Boolean = false,
    val pressAction: SPAction? = null,
    val isHidden: Boolean = false,
    val isInactive: Boolean = false,
    val isSelected: Boolean? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * The argument names the settings presenters build the button with (icon, imageKey, iconName or
   * image; enabled or isEnable; pressAction, action, tapAction, clickAction or onClick).
   */
  constructor(
    enabled: Boolean? = null, icon: ImageKey? = null, pressAction: SPAction? = null, isEnable: Boolean? = null,
    imageKey: ImageKey? = null, iconName: ImageKey? = null, image: ImageKey? = null,
    action: SPAction? = null, tapAction: SPAction? = null, clickAction: SPAction? = null, onClick: SPAction? = null,
  ) : this(
    icon = icon ?: imageKey ?: iconName ?: image ?: ImageKey.fromValue(0),
    isEnabled = enabled ?: isEnable ?: false,
    pressAction = pressAction ?: action ?: tapAction ?: clickAction ?: onClick,
  )
  /**
   * Maps image to icon and active to isEnabled, while isHidden, isInactive and isSelected keep
   * their defaults.
   */
  constructor(image: ImageKey, active: Boolean, pressAction: SPAction?) : this(icon = image, isEnabled = active, pressAction = pressAction)
  /** The master EQ screen's names (UtilityMasterEqPresenter): its isSelected is the button's action. */
  constructor(visible: Boolean, icon: ImageKey, isSelected: SPAction? = null) : this(icon = icon, isEnabled = visible, pressAction = isSelected)
  /** The balance screen's help buttons (BalanceMainPresenter). */
  constructor(isEnabled: Boolean, imageKey: ImageKey) : this(icon = imageKey, isEnabled = isEnabled)

  public companion object : Message.Companion<IconButtonState> {
    private val defaultInstance: IconButtonState by lazy { IconButtonState(isEnabled = false) }

    override fun decodeWith(u: MessageDecoder): IconButtonState = RecordParsers.readVideoFormat(IconButtonState, u)

    // Built once, on first use, and each FieldDescriptor gets this::descriptor as a back reference
    // to the descriptor that holds it.
    override val descriptor: MessageDescriptor<IconButtonState> by lazy {
      // The capacity matches the six fields added below.
      val fields = ArrayList<FieldDescriptor<IconButtonState, *>>(6)
      // These tag numbers fix the wire layout, so changing one stops already-encoded data from
      // being read into the same property.
      fields += FieldDescriptor(
        this::descriptor,
        "icon",
        1,
        FieldDescriptor.Type.Enum(ImageKey.Companion),
        IconButtonState::icon,
        false,
        "icon",
      )
      fields += FieldDescriptor(
        this::descriptor,
        "is_enabled",
        2,
        FieldDescriptor.Type.Primitive.Bool(),
        IconButtonState::isEnabled,
        false,
        "isEnabled",
      )
      fields += FieldDescriptor(
        this::descriptor,
        "press_action",
        3,
        FieldDescriptor.Type.Message(SPAction),
        IconButtonState::pressAction,
        false,
        "pressAction",
      )
      fields += FieldDescriptor(
        this::descriptor,
        "is_hidden",
        4,
        FieldDescriptor.Type.Primitive.Bool(),
        IconButtonState::isHidden,
        false,
        "isHidden",
      )
      // Bool(true) gives this field presence, so a null isSelected is left out while an explicit
      // false is still written and read back as false.
      fields += FieldDescriptor(
        this::descriptor,
        "is_selected",
        5,
        FieldDescriptor.Type.Primitive.Bool(true),
        IconButtonState::isSelected,
        false,
        "isSelected",
      )
      fields += FieldDescriptor(
        this::descriptor,
        "is_inactive",
        6,
        FieldDescriptor.Type.Primitive.Bool(),
        IconButtonState::isInactive,
        false,
        "isInactive",
      )
      MessageDescriptor("IconButtonState", IconButtonState::class, this, fields)
    }
  }

  /**
   * Returns the companion's descriptor, so all instances share one descriptor object.
   */
  override val descriptor: MessageDescriptor<IconButtonState> get() = Companion.descriptor

  /**
   * Computed from the descriptor on first access, then reused for the life of the instance.
   */
  override val protoSize: Int by lazy { super.protoSize }
}
