/*
 * Models a text picker as an immutable pbandk protobuf message: a title, a list of option strings,
 * a selected index, an action type and an optional key value, plus unrecognised fields retained
 * from decoding. The companion's descriptor drives encoding, decoding is delegated to
 * ChordSummaryDecoders, and equals, hashCode and toString cover every property.
 */
@file:OptIn(pbandk.PbandkInternal::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * index is a Long to match the Int64 field, and nothing here ties it to the size of values;
 * actionType defaults to the enum's value 0, as protobuf does for a missing enum field.
 */
class TextPickerState(
  val title: String = "",
  val values: List<String> = emptyList(),
  val index: Long = 0,
  val actionType: ActionType = ActionType.fromValue(0),
  val keyValue: String? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The master EQ screen's frequency picker (UtilityMasterEqPresenter): the options, the selected one and the change's type. */
  constructor(options: List<String>, selectedIndex: Long, actionType: ActionType) :
    this(values = options, index = selectedIndex, actionType = actionType)

  /**
   * Cached on first access; all properties are vals, so the size is computed only once per
   * instance.
   */
  override val protoSize: kotlin.Int by lazy { super.protoSize }

  override val descriptor: MessageDescriptor<TextPickerState>
    get() = Companion.descriptor

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextPickerState) return false
    if (title != other.title) return false
    if (values != other.values) return false
    if (index != other.index) return false
    if (actionType != other.actionType) return false
    if (keyValue != other.keyValue) return false
    // Lists compare element by element in order, so the same options in a different order make a
    // different state.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + values.hashCode()
    // Long.hashCode folds the high and low 32 bits together, so an index of 1 contributes 1 while
    // values beyond the Int range still spread.
    result = result * 31 + index.hashCode()
    result = result * 31 + actionType.hashCode()
    result = result * 31 + (keyValue?.hashCode() ?: 0)
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  override fun toString(): String {
    return "TextPickerState(title=$title, values=$values, index=$index, actionType=$actionType, keyValue=$keyValue, unknownFields=$unknownFields)"
  }

  companion object : Message.Companion<TextPickerState> {
    val default by lazy { TextPickerState() }

    override fun decodeWith(u: MessageDecoder): TextPickerState {
      // Every property of the result, unknownFields included, is set by
      // decodeChordSummaryWithTitle; this companion only passes itself and the decoder.
      return ChordSummaryDecoders.decodeChordSummaryWithTitle(this, u)
    }

    override val descriptor: MessageDescriptor<TextPickerState> by lazy {
      // values is a repeated String field, so an empty list encodes nothing; key_value has
      // presence, so null is omitted while an empty string is still written. The property
      // references to descriptor defer reading it until this lazy initializer has finished.
      MessageDescriptor(
        fullName = "TextPickerState",
        messageClass = TextPickerState::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "title",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = TextPickerState::title,
            jsonName = "title",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "values",
            number = 2,
            type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
            value = TextPickerState::values,
            jsonName = "values",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "index",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Int64(),
            value = TextPickerState::index,
            jsonName = "index",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "action_type",
            number = 4,
            type = FieldDescriptor.Type.Enum(enumCompanion = ActionType.Companion),
            value = TextPickerState::actionType,
            jsonName = "actionType",
          ),

          FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "key_value",
            number = 347684,
            type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
            value = TextPickerState::keyValue,
            jsonName = "keyValue",
          ),
        )
      )
    }
  }
}
