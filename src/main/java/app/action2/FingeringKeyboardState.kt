package app.action2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.FieldType
import pbandk.MessageDecoder as GroupingSource
import pbandk.Message
import pbandk.MessageDescriptor

/**
 * Defaults are the zero values: false, 0, empty text, the enum entry for 0, and no actions.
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
  companion object : Message.MessageCompanion<FingeringKeyboardState> {
    /**
     * Built on first access. Each field descriptor holds ::descriptor, a reference back to this
     * same property.
     */
    override val descriptor: MessageDescriptor<FingeringKeyboardState> by lazy {
      // Field numbers 1 to 7 identify each field in encoded data. Renumbering or reusing one
      // breaks reading messages encoded earlier.
      MessageDescriptor<FingeringKeyboardState>(
        name = "FingeringKeyboardState",
        messageClass = FingeringKeyboardState::class,
        companion = this,
         fields = listOf(
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "is_lower",
        number = 1,
          type = FieldType.ScalarFieldType.BoolFieldType(),
          value = FingeringKeyboardState::isLower,
          list = false,
          name = "isLower"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "type",
        number = 2,
          type = FieldType.EnumFieldType<FingeringKeyboardType>(FingeringKeyboardType),
          value = FingeringKeyboardState::type,
          list = false,
          name = "type"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "selected_note",
        number = 3,
          type = FieldType.ScalarFieldType.Int64Type(),
          value = FingeringKeyboardState::selectedNote,
          list = false,
          name = "selectedNote"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "label_text",
        number = 4,
          type = FieldType.ScalarFieldType.StringFieldType(),
          value = FingeringKeyboardState::labelText,
          list = false,
          name = "labelText"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "note_changed",
        number = 5,
          type = FieldType.EnumFieldType<ActionType>(ActionType.CONVERTER),
          value = FingeringKeyboardState::noteChanged,
          list = false,
          name = "noteChanged"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "double_tap_action",
        number = 6,
          type = FieldType.MessageFieldType(app.action2.SPAction),
          value = FingeringKeyboardState::doubleTapAction,
          list = false,
          name = "doubleTapAction"
        ),
        FieldDescriptor(
        messageDescriptor = ::descriptor,
        jsonName = "long_press_action",
        number = 7,
          type = FieldType.MessageFieldType(app.action2.SPAction),
          value = FingeringKeyboardState::longPressAction,
          list = false,
          name = "longPressAction"
        )
         )
      )
    }

    /**
     * One shared all-defaults instance, created on first use.
     */
    val defaultState: FingeringKeyboardState
    by lazy { FingeringKeyboardState() }

    override fun decodeWith(u: GroupingSource): FingeringKeyboardState = decode(this, u)}

  /**
   * Size is computed on first use and then reused. This holds because every property is a val, and
   * copy() builds a new instance with its own cache.
   */
  private val protoSizeLazy = lazy {
    super.protoSize
  }

  /**
   * Every instance returns the one descriptor held by the companion.
   */
  override val descriptor: MessageDescriptor<FingeringKeyboardState>
    get() = FingeringKeyboardState.descriptor

  override val protoSize: Int by protoSizeLazy
}
