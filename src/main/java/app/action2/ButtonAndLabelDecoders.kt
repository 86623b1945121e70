/*
 * Turns a decoder stream into three dialog state messages: each decode entry point forwards to a
 * read function, which passes a field callback to readMessage, collects matched values into
 * locals, and builds the immutable message after the stream is consumed. Field numbers the
 * callback does not match pass through untouched and come back as the unknown-field map stored on
 * the result.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

fun ErrorDialogsState.Companion.decodeButtonList(source: MessageDecoder): ErrorDialogsState =
  readButtonList(source)

fun MessageDialogsState.Companion.decodeButtonGroup(source: MessageDecoder): MessageDialogsState =
  readButtonGroup(source)

fun TextDialogState.Companion.decodeLabelState(source: MessageDecoder): TextDialogState =
  readLabelState(source)

fun ErrorDialogsState.Companion.readButtonList(source: MessageDecoder): ErrorDialogsState {
  // Normal fields.
  // The element type is erased at runtime; Nothing keeps the result assignable to the field's list type.
  var dialogs: ListWithSize.Builder<Nothing>? = null
  val unknownFieldItems = source.readMessage(this) { number, value ->
    when (number) {
      // A repeated field can arrive in several pieces, so the builder is made the first time the
      // field appears and each later piece is appended rather than replacing what came before.
      1 -> (dialogs ?: ListWithSize.Builder<Nothing>().also { dialogs = it }).addAll(value as Sequence<Nothing>)
    }
  }
  return ErrorDialogsState(
    dialogs = ListWithSize.Builder.fixed(dialogs),
    unknownFields = unknownFieldItems,
  )
}

fun MessageDialogsState.Companion.readButtonGroup(source: MessageDecoder): MessageDialogsState {
  // Normal fields.
  var dialogs: ListWithSize.Builder<Nothing>? = null
  val unknownFieldItems = source.readMessage(this) { number, value ->
    when (number) {
      1 -> (dialogs ?: ListWithSize.Builder<Nothing>().also { dialogs = it }).addAll(value as Sequence<Nothing>)
    }
  }
  return MessageDialogsState(
    dialogs = ListWithSize.Builder.fixed(dialogs),
    unknownFields = unknownFieldItems,
  )
}

fun TextDialogState.Companion.readLabelState(source: MessageDecoder): TextDialogState {
  // Normal fields.
  var label = ""
  var text = ""
  var buttons: ListWithSize.Builder<Nothing>? = null
  val unknownFieldItems = source.readMessage(this) { number, value ->
    when (number) {
      // A scalar seen twice keeps the last value read; if it never appears it keeps its initial
      // default.
      1 -> label = value as String
      2 -> text = value as String
      3 -> (buttons ?: ListWithSize.Builder<Nothing>().also { buttons = it }).addAll(value as Sequence<Nothing>)
    }
  }
  return TextDialogState(
    label = label,
    text = text,
    buttons = ListWithSize.Builder.fixed(buttons),
    unknownFields = unknownFieldItems,
  )
}
