/*
 * Holds the display state of one band on a master EQ screen as an immutable pbandk protobuf
 * message: text labels, nested button, knob and picker states, selection flags, a frequency index,
 * a tap action and an enum action type. The companion builds one shared MessageDescriptor on first
 * use, listing each field's protobuf number and type, and every instance reports that same
 * descriptor. Decoding goes through decodeWith, which hands the companion and decoder to
 * decodeEqBandState. Equality, hashing and toString each cover every property, unknownFields
 * included, so two states match only when all decoded data matches.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default (empty string, null, false, 0L or enum value 0), so
 * UtilityMasterEQBandState() builds the empty message.
 */
class UtilityMasterEQBandState(
  val bandNo: String = "",
  val titleFrequency: String = "",
  val button: FramedTextButtonState? = null,
  val titleGain: String = "",
  val gainKnob: CenterOriginKnobState? = null,
  val titleQ: String = "",
  val qKnob: LeftOriginKnobState? = null,
  val isSelected: Boolean = false,
  val isDisplayPicker: Boolean = false,
  val picker: TextPickerState? = null,
  val selectedFrequencyIndex: Long = 0L,
  val tapAction: SPAction? = null,
  val actionTypeGraphDragFrequency: ActionType = ActionType.fromValue(0),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The master EQ screen's names (UtilityMasterEqPresenter), in the fields' order. */
  constructor(
    label: String, frequencyLabel: String, frequencyButton: FramedTextButtonState?, gainLabel: String,
    gainKnob: CenterOriginKnobState?, qLabel: String, qKnob: LeftOriginKnobState?, isSelectedBand: Boolean,
    areFrequenciesDisplayed: Boolean, frequencyPickerState: TextPickerState?, globalSelectedIndex: Long,
    frequencyAction: SPAction?, actionType: ActionType,
  ) : this(bandNo = label, titleFrequency = frequencyLabel, button = frequencyButton, titleGain = gainLabel, gainKnob = gainKnob,
    titleQ = qLabel, qKnob = qKnob, isSelected = isSelectedBand, isDisplayPicker = areFrequenciesDisplayed, picker = frequencyPickerState,
    selectedFrequencyIndex = globalSelectedIndex, tapAction = frequencyAction, actionTypeGraphDragFrequency = actionType)

  /**
   * Hands back the companion's descriptor, so all instances share one descriptor object rather
   * than each building their own.
   */
  override val descriptor: MessageDescriptor<UtilityMasterEQBandState>
    get() = UtilityMasterEQBandState.descriptor

  /**
   * Works out the encoded size once, on first access, through Message's default protoSize. Every
   * property is a val, so the cached number stays correct for the object's whole life.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  override val protoSize: Int
    get() = protoSizeLazy.value

  /**
   * Compares all thirteen fields in the order they are declared, then unknownFields. Nested
   * messages are compared with their own equals, and two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UtilityMasterEQBandState) return false
    if (bandNo != other.bandNo) return false
    if (titleFrequency != other.titleFrequency) return false
    if (button != other.button) return false
    if (titleGain != other.titleGain) return false
    if (gainKnob != other.gainKnob) return false
    if (titleQ != other.titleQ) return false
    if (qKnob != other.qKnob) return false
    if (isSelected != other.isSelected) return false
    if (isDisplayPicker != other.isDisplayPicker) return false
    if (picker != other.picker) return false
    if (selectedFrequencyIndex != other.selectedFrequencyIndex) return false
    if (tapAction != other.tapAction) return false
    if (actionTypeGraphDragFrequency != other.actionTypeGraphDragFrequency) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Uses the usual multiply-by-31 chain, in the same order as equals. A null nested message adds
   * 0. Two states that differ only in isSelected are followed by six more multiplications, so
   * their hashes differ by 31^6 = 887503681, taken modulo 2^32.
   */
  override fun hashCode(): Int {
    var result = bandNo.hashCode()
    result = result * 31 + titleFrequency.hashCode()
    result = result * 31 + (button?.hashCode() ?: 0)
    result = result * 31 + titleGain.hashCode()
    result = result * 31 + (gainKnob?.hashCode() ?: 0)
    result = result * 31 + titleQ.hashCode()
    result = result * 31 + (qKnob?.hashCode() ?: 0)
    // Booleans hash as 1 or 0
    result = result * 31 + (if (isSelected) 1 else 0)
    result = result * 31 + (if (isDisplayPicker) 1 else 0)
    result = result * 31 + (picker?.hashCode() ?: 0)
    // Long.hashCode folds the high 32 bits into the low 32 bits, so index values far beyond the
    // Int range still change the hash.
    result = result * 31 + selectedFrequencyIndex.hashCode()
    result = result * 31 + (tapAction?.hashCode() ?: 0)
    result = result * 31 + actionTypeGraphDragFrequency.hashCode()
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  /**
   * Lists every field, including unknownFields. Null nested messages print as "null".
   */
  override fun toString(): String = "UtilityMasterEQBandState(" +
      "bandNo=$bandNo, " +
      "titleFrequency=$titleFrequency, " +
      "button=$button, " +
      "titleGain=$titleGain, " +
      "gainKnob=$gainKnob, " +
      "titleQ=$titleQ, " +
      "qKnob=$qKnob, " +
      "isSelected=$isSelected, " +
      "isDisplayPicker=$isDisplayPicker, " +
      "picker=$picker, " +
      "selectedFrequencyIndex=$selectedFrequencyIndex, " +
      "tapAction=$tapAction, " +
      "actionTypeGraphDragFrequency=$actionTypeGraphDragFrequency, " +
      "unknownFields=$unknownFields" +
      ")"

  /**
   * Gives pbandk the descriptor and decoder for this type, so callers can decode through the
   * companion.
   */
  companion object : Message.Companion<UtilityMasterEQBandState> {
    override val descriptor: MessageDescriptor<UtilityMasterEQBandState>
      get() = defaultProtoAdapter.value

    private val defaultState: Lazy<UtilityMasterEQBandState> = lazy { UtilityMasterEQBandState() }

    /**
     * Only delegates to decodeEqBandState; this file leaves to it how fields are read and which
     * defaults fill any that are missing.
     */
    override fun decodeWith(u: MessageDecoder): UtilityMasterEQBandState = decodeEqBandState(this, u)

    /**
     * Built lazily, on the first read of descriptor. The thirteen field entries link each protobuf
     * field number and wire type to the property that holds its value.
     */
    private val defaultProtoAdapter: Lazy<MessageDescriptor<UtilityMasterEQBandState>> = lazy {
      // The capacity 13 matches the thirteen entries added below. The entries go in ascending
      // field-number order, from 135784 up to 897567, not in property order.
      val descriptorList = ArrayList<FieldDescriptor<UtilityMasterEQBandState, *>>(13)
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "gain_knob",
        number = 135784,
        type = FieldDescriptor.Type.Message(CenterOriginKnobState.Companion),
        jsonName = "gainKnob",
        value = UtilityMasterEQBandState::gainKnob,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "picker",
        number = 142768,
        type = FieldDescriptor.Type.Message(TextPickerState.Companion),
        jsonName = "picker",
        value = UtilityMasterEQBandState::picker,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "title_q",
        number = 154781,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "titleQ",
        value = UtilityMasterEQBandState::titleQ,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "tap_action",
        number = 165298,
        type = FieldDescriptor.Type.Message(SPAction.Companion),
        jsonName = "tapAction",
        value = UtilityMasterEQBandState::tapAction,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "is_display_picker",
        number = 167583,
        type = FieldDescriptor.Type.Primitive.Bool(),
        jsonName = "isDisplayPicker",
        value = UtilityMasterEQBandState::isDisplayPicker,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "is_selected",
        number = 175023,
        type = FieldDescriptor.Type.Primitive.Bool(),
        jsonName = "isSelected",
        value = UtilityMasterEQBandState::isSelected,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "title_frequency",
        number = 513067,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "titleFrequency",
        value = UtilityMasterEQBandState::titleFrequency,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "button",
        number = 567130,
        type = FieldDescriptor.Type.Message(FramedTextButtonState.Companion),
        jsonName = "button",
        value = UtilityMasterEQBandState::button,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "band_no",
        number = 657103,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "bandNo",
        value = UtilityMasterEQBandState::bandNo,
      )
      )
      // Typed as an enum through ActionType.Companion, so the value is carried as its number. The
      // property's default, ActionType.fromValue(0), is the value that number 0 stands for.
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "action_type_graph_drag_frequency",
        number = 675324,
        type = FieldDescriptor.Type.Enum(ActionType.Companion),
        jsonName = "actionTypeGraphDragFrequency",
        value = UtilityMasterEQBandState::actionTypeGraphDragFrequency,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "title_gain",
        number = 678144,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "titleGain",
        value = UtilityMasterEQBandState::titleGain,
      )
      )
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "q_knob",
        number = 892775,
        type = FieldDescriptor.Type.Message(LeftOriginKnobState.Companion),
        jsonName = "qKnob",
        value = UtilityMasterEQBandState::qKnob,
      )
      )
      // Int64 matches the Long property, so the full 64-bit index range is kept.
      descriptorList.add(
          FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "selected_frequency_index",
        number = 897567,
        type = FieldDescriptor.Type.Primitive.Int64(),
        jsonName = "selectedFrequencyIndex",
        value = UtilityMasterEQBandState::selectedFrequencyIndex,
      )
      )
      // The fullName is the bare message name with no package prefix. Its messageCompanion is this
      // same companion, which ties decoding back to decodeWith.
      MessageDescriptor(
        fullName = "UtilityMasterEQBandState",
        messageClass = UtilityMasterEQBandState::class,
        messageCompanion = Companion,
        fields = descriptorList,
      )
    }
  }
}
