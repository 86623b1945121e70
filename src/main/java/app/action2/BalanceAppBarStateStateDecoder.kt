/*
 * Decodes a ToolViewState message from a pbandk MessageDecoder. Each field starts at a default,
 * and the decoder's readMessage callback overwrites it whenever that field's wire number arrives.
 * The final values, plus the unknown fields returned by readMessage, are then passed to the
 * ToolViewState constructor.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import images.ImageKey

/**
 * Public entry point that only forwards to decodeFields.
 */
fun ToolViewState.Companion.decodeWithImpl(decoder: MessageDecoder): ToolViewState =
      decodeFields(decoder)

internal fun ToolViewState.Companion.decodeFields(decoder: MessageDecoder): ToolViewState {
  var recording: Boolean = false

  var sounding: Boolean = false

  // Both image keys default to the enum entry for value 0 when their field is absent.
  var metronomeIcon: ImageKey = ImageKey.Companion.fromValue(value = 0)

  var recIcon: ImageKey = ImageKey.Companion.fromValue(value = 0)

  var recordingTime: String? = null

  var balanceTapAction: SPAction? = null

  var metronomeTapAction: SPAction? = null

  var recTapAction: SPAction? = null

  var registrationTapAction: SPAction? = null

  // Stays null until field 528111 is first seen.
  var explanations: ListWithSize.Builder<String>? = null

  // Stores each decoded field by its tag number.
  val unknownFields = decoder.readMessage(this) {
      fieldNumber: Int,
      _fieldValue: Any,
      ->
      when (fieldNumber) {
        513671 -> {
    recording = _fieldValue as Boolean
}
        385213 -> {
    sounding = _fieldValue as Boolean
}
        590481 -> {
    metronomeIcon = _fieldValue as ImageKey
}
        310782 -> {
    recIcon = _fieldValue as ImageKey
}
        381271 -> {
    recordingTime = _fieldValue as String
}
        753163 -> {
    balanceTapAction = _fieldValue as SPAction
}
        582726 -> {
    metronomeTapAction = _fieldValue as SPAction
}
        173173 -> {
    recTapAction = _fieldValue as SPAction
}
        318415 -> {
    registrationTapAction = _fieldValue as SPAction
}
        528111 -> {
    // A repeated field can arrive in several chunks, so entries are appended to one builder; for
    // example, chunks of 2 and 1 strings give a list of 3.
    val message = explanations ?: ListWithSize.Builder()
    @Suppress("UNCHECKED_CAST")
    message.addAll(_fieldValue as Sequence<String>)
    explanations = message
}
        else -> {
    }
      }
  }
  return ToolViewState(isSounding = recording,
      isRecording = sounding,
      metronomeIcon = metronomeIcon,
      recIcon = recIcon,
      recordingTime = recordingTime,
      registrationTapAction = balanceTapAction,
      balanceTapAction = metronomeTapAction,
      metronomeTapAction = recTapAction,
      recTapAction = registrationTapAction,
      explanations = ListWithSize.Builder.fixed(explanations), unknownFields =
      unknownFields)
}
