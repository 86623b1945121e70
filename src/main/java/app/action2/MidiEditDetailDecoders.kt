/*
 * Decodes three MIDI edit state messages from a pbandk MessageDecoder. Each decode function
 * forwards to its read function. The read function starts locals at field defaults and calls
 * readMessage with the companion and a callback that receives a field number and its decoded
 * value. It stores each value by number, then builds the message from the locals and the
 * unknown-field map that readMessage returns.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

public fun decodeDivisionSlider(c: MidiEditDetailPickerState.Companion, g: MessageDecoder): MidiEditDetailPickerState {
  return readDivisionSlider(
  c,
  g
)
}

public fun decodeDivisionHeader(c: MIDIEditDetailState.Decoder, g: MessageDecoder):
    MIDIEditDetailState {
  return readDivisionHeader(
  c,
  g
)
}

public fun decodeDivisionFooter(c: MIDIEditTrackInformationState.Companion, g: MessageDecoder):
    MIDIEditTrackInformationState {
  return readDivisionFooter(
  c,
  g
)
}

/* Repeated fields are collected from all their occurrences; unmatched fields end up in unknownFields. */
public fun readDivisionSlider(c: MidiEditDetailPickerState.Companion, g: MessageDecoder): MidiEditDetailPickerState {
  // These stay null until their field appears, so an absent repeated field reaches fixed as null.
  var imagePickers: ListWithSize.Builder<Nothing>? = null
  var textPickers: ListWithSize.Builder<Nothing>? = null
  var button: FramedTextButtonState? = null
  var is_portrait = false
  val unknownFields = g.readMessage(c) { i, v ->
    when (i) {
      
      
      // Each occurrence appends to the same builder: two occurrences carrying 2 and 3 elements
      // leave 5 elements.
      934302 -> imagePickers = (imagePickers ?: ListWithSize.Builder()).apply {
        v as Sequence<Nothing>
        v.let { addAll(it) }
      }
      594508 -> textPickers = (textPickers ?: ListWithSize.Builder()).apply {
        v as Sequence<Nothing>
        v.let { addAll(it) }
      }
      // Singular fields are plain assignments, so a later occurrence of the same number replaces
      // an earlier one.
      612573 -> button = v as FramedTextButtonState
      491281 -> is_portrait = v as Boolean
      
    }
  }
  return MidiEditDetailPickerState(
  imagePickers = ListWithSize.Builder.fixed(imagePickers),
  textPickers = ListWithSize.Builder.fixed(textPickers),
  button = button,
  isPortrait = is_portrait,
  unknownFields = unknownFields,
)
}

public fun readDivisionHeader(c: MIDIEditDetailState.Decoder, g: MessageDecoder): MIDIEditDetailState {
  var title = ""
  var button: TextButtonState? = null
  var picker: MidiEditDetailPickerState? = null
  var explanation: ExplanationTileState? = null
  var info: MIDIEditTrackInformationState? = null
  val unknownFields = g.readMessage(c) { i, v ->
    when (i) {
      
      
      268018 -> title = v as String
      134091 -> button = v as TextButtonState
      719237 -> picker = v as MidiEditDetailPickerState
      606673 -> info = v as MIDIEditTrackInformationState
      878298 -> explanation = v as ExplanationTileState
      
    }
  }
  // The local names differ from the constructor's: button becomes closeButton, info becomes
  // trackInformation and picker becomes detailPicker.
  return MIDIEditDetailState(
  title = title,
  closeButton = button,
  trackInformation = info,
  explanation = explanation,
  detailPicker = picker,
  unknownFields = unknownFields,
)
}

public fun readDivisionFooter(c: MIDIEditTrackInformationState.Companion, g: MessageDecoder): MIDIEditTrackInformationState {
  var tracks: ListWithSize.Builder<IconAndTitleTileState>? = null
  val unknownFields = g.readMessage(c) { i, v ->
    when (i) {
      
      // This is the only field read; it is appended per occurrence in the same way as the repeated
      // fields in readDivisionSlider.
      147930 -> tracks = (tracks ?: ListWithSize.Builder()).apply {
        v as Sequence<IconAndTitleTileState>
        v.let { addAll(it) }
      }
      
    }
  }
  return MIDIEditTrackInformationState(
  tracks = ListWithSize.Builder.fixed(tracks),
  unknownFields = unknownFields,
)
}
