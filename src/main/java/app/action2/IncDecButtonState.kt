/*
 * Declares a protobuf message for a button: an image enum, an enabled flag, and three optional
 * actions for a tap and for the start and end of a long press. Besides the primary constructor,
 * three secondary constructors map differently named and ordered arguments onto the same five
 * properties and leave unknown fields empty. The companion builds the field descriptor lazily. It
 * hands decoding to RecordParsers.readAudioFormat together with itself.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every property has a default, so IncDecButtonState() gives image key 0, a disabled button and
 * null for all three actions.
 */
public data class IncDecButtonState(
  val imageKey: ImageKey = ImageKey.fromValue(0),
  val isEnabled: Boolean = false,
  val tapAction: SPAction? = null,
  val onLongPressStartAction: SPAction? = null,
  val onLongPressEndAction: SPAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The touch curve screen's names (PianoSettingTouchSections; the actions first, as the order above is taken). */
    constructor(onTap: SPAction?, onPressStart: SPAction?, onPressEnd: SPAction?, icon: ImageKey, enabled: Boolean) :
        this(imageKey = icon, isEnabled = enabled, tapAction = onTap, onLongPressStartAction = onPressStart, onLongPressEndAction = onPressEnd)
    /** The song setting sections' names (declared in another order, as the JVM signature of the one above is taken). */
    constructor(imageKey: ImageKey, onAction: SPAction?, visible: Boolean, onLongPressAction: SPAction?, onLongReleaseAction: SPAction?) :
        this(imageKey, visible, onAction, onLongPressAction, onLongReleaseAction, emptyMap())
    // The button under the names the control center rows build it by (ButtonAction)
    constructor(btnPosi: ImageKey, isEnabled: Boolean, onPress: SPAction?, onDoublePress: SPAction?, onLongClick: SPAction?) :
        this(imageKey = btnPosi, isEnabled = isEnabled, tapAction = onPress, onLongPressStartAction = onDoublePress, onLongPressEndAction = onLongClick)
  override val descriptor: MessageDescriptor<IncDecButtonState>
    get() = Companion.descriptor

  // Computed once from the interface's default size calculation.
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<IncDecButtonState> {
    /**
     * Created on first use and then reused; its values are the constructor defaults declared on
     * the class.
     */
    public val defaultInstance: IncDecButtonState by lazy { IncDecButtonState() }

    /**
     * Passes this companion and the decoder straight through, and the result is whatever
     * RecordParsers.readAudioFormat returns for them.
     */
    override fun decodeWith(u: MessageDecoder): IncDecButtonState =
        RecordParsers.readAudioFormat(IncDecButtonState, u)

    override val descriptor: MessageDescriptor<IncDecButtonState> by lazy {
      // The capacity of five matches the five fields added below, numbered 1 to 5 in property
      // order. These numbers are the wire tags, so changing one stops data encoded under the old
      // number from being read into that property.
      val fieldsList = ArrayList<FieldDescriptor<IncDecButtonState, *>>(5)
      // The enum type is described through ImageKey.Companion, the same companion whose
      // fromValue(0) supplies the property default.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "imageKey",
          number = 1,
          type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion),
          jsonName = "imageKey",
          value = IncDecButtonState::imageKey
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "is_enabled",
          number = 2,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "isEnabled",
          value = IncDecButtonState::isEnabled
        )
      )
      // The three action fields share the SPAction message type and differ only in name, number
      // and property.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "tap_action",
          number = 3,
          type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
          jsonName = "tapAction",
          value = IncDecButtonState::tapAction
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "on_long_press_start_action",
          number = 4,
          type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
          jsonName = "onLongPressStartAction",
          value = IncDecButtonState::onLongPressStartAction
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "on_long_press_end_action",
          number = 5,
          type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
          jsonName = "onLongPressEndAction",
          value = IncDecButtonState::onLongPressEndAction
        )
      )
      MessageDescriptor(
        fullName = "IncDecButtonState",
        messageClass = IncDecButtonState::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }
  }
}
