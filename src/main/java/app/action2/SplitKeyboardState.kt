/*
 * Defines an immutable protobuf message, built on the pbandk runtime, that holds a split
 * keyboard's type, size, selected note, two enable flags, an enum action for note changes,
 * optional double-tap and long-press actions, and a label. The companion decodes messages through
 * MessageReader and builds one shared descriptor that maps each property to its wire number and
 * JSON name. Instances hand out that shared descriptor, and each instance caches its encoded size
 * the first time it is read.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so the no-argument call gives the all-default message. The two
 * action fields are null when absent rather than holding an empty SPAction.
 */
public data class SplitKeyboardState(
  public val type: SplitKeyboardType = SplitKeyboardType.fromValue(0),
  public val width: Double = 0.0,
  public val height: Double = 0.0,
  public val selectedNote: Long = 0L,
  public val isLeftEnabled: Boolean = false,
  public val isLayerEnabled: Boolean = false,
  public val noteChanged: ActionType = ActionType.CONVERTER.fromValue(0),
  public val doubleTapAction: SPAction? = null,
  public val longPressAction: SPAction? = null,
  public val labelText: String = "",
  public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * The voice main screen's names (VoiceMainPresenter): the left part's switch is black, the layer
   * part's white, the note change sets the split point and the double tap saves the default one.
   * The message holds no field for the style.
   */
  constructor(
    type: SplitKeyboardType, width: Double, note: Long, black: Boolean, white: Boolean, style: SplitKeyboardStyle,
    splitPointAction: ActionType, saveSplitPointAction: SPAction?, noteName: String,
  ) : this(type = type, width = width, selectedNote = note, isLeftEnabled = black, isLayerEnabled = white,
    noteChanged = splitPointAction, doubleTapAction = saveSplitPointAction, labelText = noteName)

  /**
   * Delegates to the companion, so every instance reports the same lazily built descriptor.
   */
  public override val descriptor: MessageDescriptor<SplitKeyboardState>
    get() = Companion.descriptor

  // Computed once by the default implementation, then cached.
  public override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<SplitKeyboardState> {
    /**
     * Built on first access from the no-argument constructor, so it is the same as a message with
     * every field left at its default.
     */
    public val defaultInstance: SplitKeyboardState by lazy { SplitKeyboardState() }

    /**
     * Hands this companion and the decoder to MessageReader.decodeFrom, which produces the decoded
     * instance.
     */
    public override fun decodeWith(u: MessageDecoder): SplitKeyboardState =
      MessageReader.decodeFrom(SplitKeyboardState, u)

    /**
     * Each FieldDescriptor gets a property reference to this descriptor rather than its value.
     * Creating the reference does not call the getter, so building the list does not re-enter this
     * lazy block.
     */
    public override val descriptor: MessageDescriptor<SplitKeyboardState> by lazy {
      // Capacity 10 matches the ten fields added below. The list follows wire numbers 1 to 10, not
      // the order of the constructor parameters.
      val fieldsList = ArrayList<FieldDescriptor<SplitKeyboardState, *>>(10)
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "width",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Double(),
          value = SplitKeyboardState::width,
          jsonName = "width"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "selected_note",
          number = 2,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = SplitKeyboardState::selectedNote,
          jsonName = "selectedNote"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "is_left_enabled",
          number = 3,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = SplitKeyboardState::isLeftEnabled,
          jsonName = "isLeftEnabled"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "is_layer_enabled",
          number = 4,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = SplitKeyboardState::isLayerEnabled,
          jsonName = "isLayerEnabled"
        )
      )
      // An enum field read through ActionType.CONVERTER, the same converter the default value of
      // noteChanged comes from.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "note_changed",
          number = 5,
          type = FieldDescriptor.Type.Enum(ActionType.CONVERTER),
          value = SplitKeyboardState::noteChanged,
          jsonName = "noteChanged"
        )
      )
      // A nested message field. When doubleTapAction is null, the message holds no value for
      // number 6.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "double_tap_action",
          number = 6,
          type = FieldDescriptor.Type.Message(SPAction.Companion),
          value = SplitKeyboardState::doubleTapAction,
          jsonName = "doubleTapAction"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "long_press_action",
          number = 7,
          type = FieldDescriptor.Type.Message(SPAction.Companion),
          value = SplitKeyboardState::longPressAction,
          jsonName = "longPressAction"
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "label_text",
          number = 8,
          type = FieldDescriptor.Type.Primitive.String(),
          value = SplitKeyboardState::labelText,
          jsonName = "labelText"
        )
      )
      // Type comes first in the constructor but uses wire number 9. Reordering the properties
      // leaves the encoding unchanged, while renumbering would make earlier encoded data read into
      // the wrong fields.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "type",
          number = 9,
          type = FieldDescriptor.Type.Enum(SplitKeyboardType),
          value = SplitKeyboardState::type,
          jsonName = "type"
        )
      )
      // Height is number 10. The secondary constructor has no height parameter, so it always
      // leaves height at 0.0.
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "height",
          number = 10,
          type = FieldDescriptor.Type.Primitive.Double(),
          value = SplitKeyboardState::height,
          jsonName = "height"
        )
      )
      // The full name has no package prefix, so this message is identified as plain
      // SplitKeyboardState.
      MessageDescriptor(
        fullName = "SplitKeyboardState",
        messageClass = SplitKeyboardState::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }
  }
}
