/*
 * Hand-written decoders for two message types, as infix extensions on their companions. Each
 * function starts every field at a default and lets readMessage call back once per decoded field.
 * The value is stored in a local chosen by its field number. The collected locals and the returned
 * unknown fields then go to the constructor. Local names differ from the constructor parameters
 * they feed, so the final call is where the mapping is defined.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

infix fun MixerPartState.Companion.decodeLatestMessage(source: MessageDecoder): MixerPartState {
  var reverbSend: IconAndTitleTileState? = null
  var partIcon: CenterOriginKnobState? = null
  var gain: LeftOriginKnobState? = null
  var panSend: VerticalSliderState? = null
  // The enum starts at the entry for 0, so a message without this field still gets a value rather
  // than null.
  var type: MixerPartType = MixerPartType.fromValue(0)
  // Each field seen overwrites its local, so if a singular field appears twice the last occurrence
  // wins. Numbers that match no branch leave every local untouched.
  val unknownFields = source.readMessage(this) { field, value ->
    when (field) {
      180030 -> {
        partIcon = value as CenterOriginKnobState?
      }
      718565 -> {
        gain = value as LeftOriginKnobState?
      }
      809669 -> {
        panSend = value as VerticalSliderState?
      }
      548595 -> {
        type = value as MixerPartType
      }
      417483 -> {
        reverbSend = value as IconAndTitleTileState?
      }
      else -> {}
    }
  }
  return MixerPartState(
    reverbSend,
    partIcon,
    gain,
    panSend,
    type,
    unknownFields
  )
}

infix fun MixerSettings.Companion.decodeNewMessage(source:
    MessageDecoder): MixerSettings {
  var down: IconButtonState? = null
  var auxLink: IconButtonState? = null
  var autoMode: TextButtonState? = null
  var leftPart: ListWithSize.Builder<String>? = null
  var mode: SPAction? = null
  var focus: Boolean = false
  var title: String = ""
  var modeText: String = ""
  var levelText: String = ""
  var automationModeText: String = ""
  var centerMeter: TextPickerState? = null
  var outputText: String = ""
  var rightPart: ListWithSize.Builder<MixerPartState>? = null
  var up: MixerPartState? = null
  val unknownFields = source.readMessage(this) { field, value ->
    when (field) {
      198952 -> {
        modeText = value as String
      }
      104639 -> {
        // Repeated fields accumulate: the builder is created on first occurrence and each later
        // chunk is appended. Two chunks of 2 and 3 strings therefore give a 5-entry list in wire
        // order.
        leftPart = (leftPart ?: ListWithSize.Builder()).apply { addAll(value as Sequence<String>) }
      }
      435619 -> {
        auxLink = value as IconButtonState?
      }
      629371 -> {
        outputText = value as String
      }
      187924 -> {
        down = value as IconButtonState?
      }
      489360 -> {
        rightPart = (rightPart ?: ListWithSize.Builder()).apply { addAll(value as Sequence<MixerPartState>) }
      }
      688324 -> {
        mode = value as SPAction?
      }
      182505 -> {
        centerMeter = value as TextPickerState?
      }
      811405 -> {
        automationModeText = value as String
      }
      942362 -> {
        autoMode = value as TextButtonState?
      }
      418709 -> {
        levelText = value as String
      }
      969571 -> {
        up = value as MixerPartState?
      }
      651485 -> {
        focus = value as Boolean
      }
      513694 -> {
        title = value as String
      }
      else -> {}
    }
  }
  // For example, the value read into focus becomes isLandscape and rightPart becomes parts. The
  // list builders are passed to fixed even if no chunk created them.
  return MixerSettings(
    isLandscape = focus,
    title = title,
    helpButtonTapAction = mode,
    appBarRightTextButton = autoMode,
    parts = ListWithSize.Builder.fixed(rightPart),
    explanations = ListWithSize.Builder.fixed(leftPart),
    master = up,
    helpOffIconButton = down,
    helpOnIconButton = auxLink,
    titlePan = automationModeText,
    titleReverb = modeText,
    reverbTypeName = levelText,
    titleVolume = outputText,
    pickerReverbType = centerMeter,
    unknownFields = unknownFields
  )
}
