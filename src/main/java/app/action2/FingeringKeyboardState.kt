/*
 * Defines a protobuf message, built on pbandk, that holds keyboard state: a flag, two enum values,
 * a selected note number, a label and two optional nested actions. The companion's descriptor maps
 * each property to its wire number (1 to 7), its type and its JSON name, and pbandk uses it to
 * encode and decode. `decodeWith` hands the decoder to `decode` together with this companion. Each
 * instance computes its encoded size once and then reuses it.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.Message
import pbandk.MessageDescriptor

/**
 * Defaults match proto3 zero values: the enums start at their value 0 and the nested actions start
 * as null. `unknownFields` keeps any field numbers the descriptor does not list, so they are not
 * dropped.
 */
data class FingeringKeyboardState(
  val isLower: Boolean = false,
  val type: FingeringKeyboardType = FingeringKeyboardType.fromValue(0),
  val selectedNote: Long = 0L,
  val labelText: String = "",
  val noteChanged: ActionType = ActionType.CONVERTER.fromValue(0),
  val doubleTapAction: app.action2.SPAction? = null,
  val longPressAction: app.action2.SPAction? = null,
  override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
  companion object : Message.Companion<FingeringKeyboardState> {
    /**
     * The descriptor is built lazily on first use. Each field refers back through the
     * `::descriptor` property reference rather than reading its value, so building the list does
     * not recurse.
     */
    override val descriptor: MessageDescriptor<FingeringKeyboardState> by lazy {
      MessageDescriptor<FingeringKeyboardState>(
        fullName = "FingeringKeyboardState",
        messageClass = FingeringKeyboardState::class,
        messageCompanion = this,
         fields = listOf(
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "is_lower",
        number = 1,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = FingeringKeyboardState::isLower,
          oneofMember = false,
          jsonName = "isLower"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "type",
        number = 2,
          type = FieldDescriptor.Type.Enum(FingeringKeyboardType),
          value = FingeringKeyboardState::type,
          oneofMember = false,
          jsonName = "type"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "selected_note",
        number = 3,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = FingeringKeyboardState::selectedNote,
          oneofMember = false,
          jsonName = "selectedNote"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "label_text",
        number = 4,
          type = FieldDescriptor.Type.Primitive.String(),
          value = FingeringKeyboardState::labelText,
          oneofMember = false,
          jsonName = "labelText"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "note_changed",
        number = 5,
          type = FieldDescriptor.Type.Enum(ActionType.CONVERTER),
          value = FingeringKeyboardState::noteChanged,
          oneofMember = false,
          jsonName = "noteChanged"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "double_tap_action",
        number = 6,
          type = FieldDescriptor.Type.Message(app.action2.SPAction),
          value = FingeringKeyboardState::doubleTapAction,
          oneofMember = false,
          jsonName = "doubleTapAction"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        name = "long_press_action",
        number = 7,
          type = FieldDescriptor.Type.Message(app.action2.SPAction),
          value = FingeringKeyboardState::longPressAction,
          oneofMember = false,
          jsonName = "longPressAction"
        )
         )
      )
    }

    /**
     * A single shared instance with every field at its default.
     */
    val defaultState: FingeringKeyboardState
    by lazy { FingeringKeyboardState() }

    /**
     * Decoding reads fields by number. For example, wire field 3 fills `selectedNote`.
     */
    override fun decodeWith(u: MessageDecoder): FingeringKeyboardState = decode(this, u)}

  /**
   * Every property is a `val`, so the size is computed on first access and reused. `copy()`
   * creates a new instance with its own cache.
   */
  private val protoSizeLazy = lazy {
    super.protoSize
  }

  /**
   * Forwards to the companion, so all instances share one descriptor.
   */
  override val descriptor: MessageDescriptor<FingeringKeyboardState>
    get() = FingeringKeyboardState.descriptor

  override val protoSize: Int by protoSizeLazy
}
