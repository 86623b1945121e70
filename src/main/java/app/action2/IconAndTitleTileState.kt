/*
 * Describes one tile that shows a title and an icon as an immutable pbandk protobuf message. The
 * secondary constructors map each caller's argument names and order onto the primary constructor.
 * The companion's lazily built descriptor lists the seven wire fields, and size, decoding and
 * equality all rest on it. Fields that a constructor leaves out take the primary defaults.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * The defaults (empty title, false flags, null icon, action and connection state) match what an
 * absent proto3 field decodes to, so `IconAndTitleTileState()` is also the default instance.
 */
class IconAndTitleTileState(
  val title: String = "",
  val isSelected: Boolean = false,
  val isEnabled: Boolean = false,
  val tapAction: SPAction? = null,
  val isInactive: Boolean = false,
  val icon: ImageKey? = null,
  val trailingConnectionState: TrailingConnectionState? = null,
  override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
  /** The balance screen's part tile (BalanceMainPresenter): its title and its icon, the source of its sound. */
  constructor(title: String, isEnabled: Boolean, source: ImageKey?) : this(title = title, isEnabled = isEnabled, icon = source)

  /**
   * Each instance returns the single companion descriptor, so every instance shares one field
   * table.
   */
  override val descriptor: MessageDescriptor<IconAndTitleTileState>
    get() = IconAndTitleTileState.descriptor

  /**
   * The size is worked out from the descriptor on first use and then cached, which holds only
   * because every property is a `val`.
   */
  override val protoSize: Int by lazy { super.protoSize }

  // The argument names the piano setting menu, the voice select list and the style list build the tile with.
  constructor(title: String, isChecked: Boolean, isEnabled: Boolean, action: SPAction?, inactiveItem: Boolean = false, iconImageName: ImageKey?) :
      this(title = title, isSelected = isChecked, isEnabled = isEnabled, tapAction = action, isInactive = inactiveItem, icon = iconImageName)
  /**
   * This constructor and the next both take five arguments but differ in type order (`ImageKey?`
   * second here, fourth there), so the compiler can tell them apart; neither sets `isInactive` or
   * `trailingConnectionState`.
   */
  constructor(text: String, icon: ImageKey?, itemSelected: Boolean, selectAction: SPAction?, isEnable: Boolean) :
      this(title = text, isSelected = itemSelected, isEnabled = isEnable, tapAction = selectAction, icon = icon)
  constructor(title: String, selected: Boolean, enabled: Boolean, icon: ImageKey?, tapAction: SPAction?) :
      this(title = title, isSelected = selected, isEnabled = enabled, tapAction = tapAction, icon = icon)

  /**
   * Compares all seven fields and `unknownFields`, so two tiles that decoded different unknown
   * data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      (this === other) -> true
      (other !is IconAndTitleTileState) -> false
      (title != other.title) -> false
      (isSelected != other.isSelected) -> false
      (isEnabled != other.isEnabled) -> false
      (tapAction != other.tapAction) -> false
      (isInactive != other.isInactive) -> false
      (icon != other.icon) -> false
      (trailingConnectionState != other.trailingConnectionState) -> false
      (unknownFields != other.unknownFields) -> false
      else -> true
    }
  }

  /**
   * Uses the same fields as `equals`, so equal tiles hash alike. A false flag or null field adds
   * 0, so `IconAndTitleTileState()` hashes to 0: `"".hashCode()` is 0, every `31 * 0 + 0` step
   * stays 0, and the empty map adds 0.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (if (isSelected) 1 else 0)
    result = 31 * result + (if (isEnabled) 1 else 0)
    result = 31 * result + (tapAction?.hashCode() ?: 0)
    result = 31 * result + (if (isInactive) 1 else 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (trailingConnectionState?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "IconAndTitleTileState(title=$title, isSelected=$isSelected, isEnabled=$isEnabled," +
        " tapAction=$tapAction, isInactive=$isInactive, icon=$icon," +
        " trailingConnectionState=$trailingConnectionState, unknownFields=$unknownFields)"
  }

  companion object : Message.Companion<IconAndTitleTileState> {
    /**
     * Built on first access and shared after that.
     */
    val default: IconAndTitleTileState by lazy { IconAndTitleTileState() }

    override val descriptor: MessageDescriptor<IconAndTitleTileState> by lazy {
      // The capacity of 7 matches the seven fields added below.
      val fieldsList = ArrayList<FieldDescriptor<IconAndTitleTileState, *>>(7)
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "title",
              number = 1,
              type = FieldDescriptor.Type.Primitive.String(),
              jsonName = "title",
              value = IconAndTitleTileState::title)
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "is_selected",
              number = 2,
              type = FieldDescriptor.Type.Primitive.Bool(),
              jsonName = "isSelected",
              value = IconAndTitleTileState::isSelected)
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "is_enabled",
              number = 3,
              type = FieldDescriptor.Type.Primitive.Bool(),
              jsonName = "isEnabled",
              value = IconAndTitleTileState::isEnabled)
      // The icon is field 4 and the tap action is field 5, so the list follows field numbers, not
      // constructor order.
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "icon",
              number = 4,
              type = FieldDescriptor.Type.Enum(ImageKey, true),
              jsonName = "icon",
              value = IconAndTitleTileState::icon)
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "tap_action",
              number = 5,
              type = FieldDescriptor.Type.Message(SPAction),
              jsonName = "tapAction",
              value = IconAndTitleTileState::tapAction)
      // Field numbers this large stay below the protobuf limit of 2^29 - 1 but need longer tags:
      // 687654 << 3 is 5501232, which lies between 2^21 and 2^28 and so takes a four-byte varint.
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "is_inactive",
              number = 687654,
              type = FieldDescriptor.Type.Primitive.Bool(),
              jsonName = "isInactive",
              value = IconAndTitleTileState::isInactive)
      fieldsList +=
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "trailing_connection_state",
              number = 814615,
              type = FieldDescriptor.Type.Message(TrailingConnectionState),
              jsonName = "trailingConnectionState",
              value = IconAndTitleTileState::trailingConnectionState)
      MessageDescriptor(
          "IconAndTitleTileState",
          IconAndTitleTileState::class,
          this@Companion,
          fieldsList)
    }

    /**
     * Decoding passes the companion and the decoder to `readPolicy`, which returns the decoded
     * tile.
     */
    override fun decodeWith(u: MessageDecoder): IconAndTitleTileState = readPolicy(
        IconAndTitleTileState, u)
  }
}
