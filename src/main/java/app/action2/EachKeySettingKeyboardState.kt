/*
 * Holds one per-key keyboard setting state as an immutable protobuf message built on pbandk: enum
 * type, size, selected note, enabled note range, a list of values, display texts, a note-change
 * action type and two optional nested SPAction messages. The companion lazily builds one shared
 * descriptor listing the 15 fields with numbers 1 to 15, and every instance returns it. Decoding
 * goes through the companion's decodeWith. Each instance caches its encoded size on first use.
 * Equality and hashing cover every field plus unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type.Enum as EnumFieldType
import pbandk.FieldDescriptor.Type.Message as MessageFieldType
import pbandk.FieldDescriptor.Type.Primitive.Double as DoubleFieldType
import pbandk.FieldDescriptor.Type.Primitive.Int64 as Int64Type
import pbandk.FieldDescriptor.Type.Primitive.String as StringFieldType
import pbandk.FieldDescriptor.Type.Repeated as RepeatedFieldType
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so a call with no arguments gives the all-default message: enums
 * from value 0, numbers 0, empty strings and list, and null actions. The secondary constructor
 * below sets neither width nor height, so both stay 0.0 there.
 */
class EachKeySettingKeyboardState(
  val type: app.action2.EachkeySettingKeyboardType = app.action2.EachkeySettingKeyboardType.fromValue(0),
  val width: Double = 0.0,
  val height: Double = 0.0,
  val selectedNote: Long = 0L,
  val enabledRangeStart: Long = 0L,
  val enabledRangeEnd: Long = 0L,
  val normalizedValues: List<Double> = emptyList(),
  val unitText: String = "",
  val valueText: String = "",
  val minValueText: String = "",
  val maxValueText: String = "",
  val centerValueText: String = "",
  val noteChanged: app.action2.ActionType = app.action2.ActionType.fromValue(0),
  val doubleTapAction: app.action2.SPAction? = null,
  val longPressAction: app.action2.SPAction? = null,
  unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * The each-key setting screen's names (EachKeySettingBuilder): the keyboard's type, the selected
   * key and the range of keys, the cells' values, the texts, the tap as the double tap, the scroll as
   * the long press and the note change's type.
   */
  constructor(
    keyboardType: app.action2.EachkeySettingKeyboardType, selectedKey: Long, lowestKey: Long, highestKey: Long,
    cellValues: List<Double>, unit: String, selectedValueText: String, minValueText: String, maxValueText: String,
    centerValueText: String, tapAction: app.action2.SPAction?, scrollAction: app.action2.SPAction?, actionType: app.action2.ActionType,
  ) : this(type = keyboardType, selectedNote = selectedKey, enabledRangeStart = lowestKey, enabledRangeEnd = highestKey,
    normalizedValues = cellValues, unitText = unit, valueText = selectedValueText, minValueText = minValueText,
    maxValueText = maxValueText, centerValueText = centerValueText, noteChanged = actionType, doubleTapAction = tapAction,
    longPressAction = scrollAction)

  /**
   * Computed once, on the first read of protoSize. Every field is a val, so the size worked out
   * then is reused for all later reads.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  /**
   * Returns the companion's descriptor, so all instances share one descriptor object and do not
   * build their own.
   */
  override val descriptor: MessageDescriptor<EachKeySettingKeyboardState>
    get() = Shared.descriptor

  /**
   * Keeps fields read from input whose numbers are not among 1 to 15, keyed by field number. They
   * take part in equals, hashCode and toString.
   */
  override val unknownFields: Map<Int, UnknownField> = unknownFields

  override val protoSize: Int
    get() = this.protoSizeLazy.value

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EachKeySettingKeyboardState) return false

    if (this.type != other.type) return false
    // The check uses compareTo rather than != so that it matches hashCode. With compareTo, NaN
    // equals NaN, but 0.0 and -0.0 differ. Under plain != on Double, a NaN width would make an
    // object unequal to itself.
    if (this.width.compareTo(other.width) != 0) return false
    if (this.height.compareTo(other.height) != 0) return false
    if (this.selectedNote != other.selectedNote) return false
    if (this.enabledRangeStart != other.enabledRangeStart) return false
    if (this.enabledRangeEnd != other.enabledRangeEnd) return false
    // The list comparison goes element by element with boxed Double.equals, so NaN entries match
    // and 0.0 and -0.0 do not, the same as the width and height checks.
    if (this.normalizedValues != other.normalizedValues) return false
    if (this.unitText != other.unitText) return false
    if (this.valueText != other.valueText) return false
    if (this.minValueText != other.minValueText) return false
    if (this.maxValueText != other.maxValueText) return false
    if (this.centerValueText != other.centerValueText) return false
    if (this.noteChanged != other.noteChanged) return false
    if (this.doubleTapAction != other.doubleTapAction) return false
    if (this.longPressAction != other.longPressAction) return false
    // Two messages with equal known fields are still unequal when one carries an unknown field the
    // other lacks.
    if (this.unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Each field folds in as result = 31 * result + hash, in declaration order. Int overflow
    // wraps, so the result can be negative. Reordering these lines changes hash values but not
    // correctness.
    var result = 0
    result = 31 * result + this.type.hashCode()
    result = 31 * result + this.width.hashCode()
    result = 31 * result + this.height.hashCode()
    result = 31 * result + this.selectedNote.hashCode()
    result = 31 * result + this.enabledRangeStart.hashCode()
    result = 31 * result + this.enabledRangeEnd.hashCode()
    result = 31 * result + this.normalizedValues.hashCode()
    result = 31 * result + this.unitText.hashCode()
    result = 31 * result + this.valueText.hashCode()
    result = 31 * result + this.minValueText.hashCode()
    result = 31 * result + this.maxValueText.hashCode()
    result = 31 * result + this.centerValueText.hashCode()
    result = 31 * result + this.noteChanged.hashCode()
    // A null action adds 0 here. equals still tells null apart from an action whose hash is 0.
    result = 31 * result + (this.doubleTapAction?.hashCode() ?: 0)
    result = 31 * result + (this.longPressAction?.hashCode() ?: 0)
    result = 31 * result + this.unknownFields.hashCode()
    return result
  }

  /**
   * The string names every field, including unknownFields, in declaration order.
   */
  override fun toString(): String = "EachKeySettingKeyboardState(type=" +
      this.type + ", width=" + this.width + ", height=" + this.height + ", selectedNote=" +
      this.selectedNote + ", enabledRangeStart=" + this.enabledRangeStart + ", enabledRangeEnd=" +
      this.enabledRangeEnd + ", normalizedValues=" + this.normalizedValues + ", unitText=" +
      this.unitText + ", valueText=" + this.valueText + ", minValueText=" + this.minValueText +
      ", maxValueText=" + this.maxValueText + ", centerValueText=" + this.centerValueText +
      ", noteChanged=" + this.noteChanged + ", doubleTapAction=" + this.doubleTapAction +
      ", longPressAction=" + this.longPressAction + ", unknownFields=" + this.unknownFields + ")"

  /**
   * Serves as the message companion, so pbandk reaches the descriptor and decodeWith through it.
   */
  companion object Shared : Message.Companion<EachKeySettingKeyboardState> {
    /**
     * Each field passes Shared::descriptor as a property reference rather than its value, so
     * building this lazy value does not read the descriptor while it is still being built.
     */
    override val descriptor: MessageDescriptor<EachKeySettingKeyboardState> by lazy {
      // The initial capacity of 15 matches the fifteen fields added below.
      val fields = ArrayList<FieldDescriptor<EachKeySettingKeyboardState, *>>(15)
      // Field 1 is the enum read through EachkeySettingKeyboardType; jsonName gives its name in
      // JSON, and value reads it from an instance.
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "type",
        number = 1,
        type = EnumFieldType(EachkeySettingKeyboardType),
        jsonName = "type",
        value = EachKeySettingKeyboardState::type
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "width",
        number = 2,
        type = DoubleFieldType(),
        jsonName = "width",
        value = EachKeySettingKeyboardState::width
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "height",
        number = 3,
        type = DoubleFieldType(),
        jsonName = "height",
        value = EachKeySettingKeyboardState::height
      ))
      // Fields 4 to 6 are int64 on the wire and Long in Kotlin.
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "selected_note",
        number = 4,
        type = Int64Type(),
        jsonName = "selectedNote",
        value = EachKeySettingKeyboardState::selectedNote
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "enabled_range_start",
        number = 5,
        type = Int64Type(),
        jsonName = "enabledRangeStart",
        value = EachKeySettingKeyboardState::enabledRangeStart
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "enabled_range_end",
        number = 6,
        type = Int64Type(),
        jsonName = "enabledRangeEnd",
        value = EachKeySettingKeyboardState::enabledRangeEnd
      ))
      // The true flag marks this repeated double as packed: all values go in one length-delimited
      // record rather than one tag per element.
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "normalized_values",
        number = 7,
        type = RepeatedFieldType<Double>(DoubleFieldType(), true),
        jsonName = "normalizedValues",
        value = EachKeySettingKeyboardState::normalizedValues
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "unit_text",
        number = 8,
        type = StringFieldType(),
        jsonName = "unitText",
        value = EachKeySettingKeyboardState::unitText
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "value_text",
        number = 9,
        type = StringFieldType(),
        jsonName = "valueText",
        value = EachKeySettingKeyboardState::valueText
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "min_value_text",
        number = 10,
        type = StringFieldType(),
        jsonName = "minValueText",
        value = EachKeySettingKeyboardState::minValueText
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "max_value_text",
        number = 11,
        type = StringFieldType(),
        jsonName = "maxValueText",
        value = EachKeySettingKeyboardState::maxValueText
      ))
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "center_value_text",
        number = 12,
        type = StringFieldType(),
        jsonName = "centerValueText",
        value = EachKeySettingKeyboardState::centerValueText
      ))
      // Field 13 is the note_changed enum, read through ActionType, which is a different enum from
      // field 1.
      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "note_changed",
        number = 13,
        type = EnumFieldType(ActionType),
        jsonName = "noteChanged",
        value = EachKeySettingKeyboardState::noteChanged
      ))
      // Both message fields, 14 and 15, take the same SPAction companion to build and decode their
      // nested values.
      val doubleTapActionCompanion = SPAction.Companion

      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "double_tap_action",
        number = 14,
        type = MessageFieldType(doubleTapActionCompanion),
        jsonName = "doubleTapAction",
        value = EachKeySettingKeyboardState::doubleTapAction
      ))
      val longPressActionCompanion = SPAction.Companion

      fields.add(FieldDescriptor(
        messageDescriptor = Shared::descriptor,
        name = "long_press_action",
        number = 15,
        type = MessageFieldType(longPressActionCompanion),
        jsonName = "longPressAction",
        value = EachKeySettingKeyboardState::longPressAction
      ))
      // The descriptor's full name is the bare message name, with no package prefix.
      MessageDescriptor(
        fullName = "EachKeySettingKeyboardState",
        messageClass = EachKeySettingKeyboardState::class,
        messageCompanion = Shared,
        fields = fields
      )
    }

    /**
     * Decoding hands the whole task to readAccount with this companion and the given decoder.
     */
    public override fun decodeWith(u: MessageDecoder): EachKeySettingKeyboardState =
        readAccount(Shared, u)

    /**
     * Builds the all-default instance only when first read, then keeps it.
     */
    private val defaultInstanceLazy: Lazy<app.action2.EachKeySettingKeyboardState> = lazy {
        EachKeySettingKeyboardState()
    }
  }
}
