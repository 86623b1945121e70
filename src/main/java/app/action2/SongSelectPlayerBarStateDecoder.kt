/*
 * Decodes a SongSelectPlayerBarState from a pbandk MessageDecoder. decodeState only forwards to
 * decodeStateFields, which starts every field at its default, overwrites it as matching fields
 * arrive, and builds the state once reading ends.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.UnknownField
import app.action2.IconButtonState as SPIconButtonState

internal fun decodeState(companion: SongSelectPlayerBarState.Companion, g: MessageDecoder):
    SongSelectPlayerBarState =
    decodeStateFields(companion, g)

internal fun decodeStateFields(companion: SongSelectPlayerBarState.Companion, g: MessageDecoder):
    SongSelectPlayerBarState {
  var title: String = ""

  var subTitle: String = ""

  var prevButton: SPIconButtonState? = null

  var nextButton: SPIconButtonState? = null

  var playButton: SPIconButtonState? = null

  var repeatButton: SPIconButtonState? = null
  // readMessage calls the lambda once per recognized field and returns the remaining fields as the
  // unknown-field map. Unmatched numbers fall into the empty else branch, and a field number seen
  // twice keeps its last value.
  val unknownFields: Map<Int, UnknownField> = g.readMessage(companion) { f, _fieldValue ->
    when(f) {
      211343 -> {
        title = _fieldValue as String
      }
      226757 -> {
        subTitle = _fieldValue as String
      }
      242117 -> {
        prevButton = _fieldValue as SPIconButtonState
      }
      324737 -> {
        playButton = _fieldValue as SPIconButtonState
      }
      374721 -> {
        nextButton = _fieldValue as SPIconButtonState
      }
      615666 -> {
        repeatButton = _fieldValue as SPIconButtonState
      }
      else -> {
      }
    }
  }
  return SongSelectPlayerBarState(
      title=title,
      subTitle=subTitle,
      prevButton=prevButton,
      playButton=nextButton,
      nextButton=playButton,
      repeatButton=repeatButton,
      unknownFields=unknownFields,
  )
}
