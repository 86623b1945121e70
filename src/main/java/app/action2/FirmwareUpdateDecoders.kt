/*
 * Reads three firmware-transfer messages from a pbandk decoder. Each public decodeX only calls its
 * private readX, which walks the message's fields by tag and keeps the last value seen for each
 * known tag. It then builds the message from those values plus the unknown fields that readMessage
 * collects. Fields never seen keep an empty string or null.
 */
package app.action2

import pbandk.MessageDecoder

fun FirmTransferProgressState.Companion.decodeFirst(u: MessageDecoder):
    FirmTransferProgressState = readFirst(u)

private fun FirmTransferProgressState.Companion.readFirst(u: MessageDecoder):
    FirmTransferProgressState {
  var progressValue: FirmTransferProgressState.ProgressOneof<*>? = null
  // readMessage calls this once per field with an already-decoded value, so v is cast to the
  // field's type; tags 444556 and 564553 share progressValue and the last one read wins, e.g.
  // progress 0.5 followed by completed true yields CompletedValue(true).
  val unknownFields = u.readMessage(this) { tag, v ->
    when (tag) {
      444556 -> progressValue = FirmTransferProgressState.ProgressOneof.ProgressValue(v as Double)
      564553 -> progressValue = FirmTransferProgressState.ProgressOneof.CompletedValue(v as Boolean)
    }
  }

  return FirmTransferProgressState(progress = progressValue, unknownFields = unknownFields)
}

fun FirmTransferProgressStateAndText.Companion.decodeSecond(u: MessageDecoder):
    FirmTransferProgressStateAndText = readSecond(u)

private fun FirmTransferProgressStateAndText.Companion.readSecond(u: MessageDecoder):
    FirmTransferProgressStateAndText {
  var state: FirmTransferProgressState? = null
  var text: kotlin.String = ""
  val unknownFields = u.readMessage(this) { tag, v ->
    when (tag) {
      // A repeated tag replaces the earlier nested message rather than merging with it.
      134867 -> state = v as FirmTransferProgressState
      286544 -> text = v as kotlin.String
    }
  }

  return FirmTransferProgressStateAndText(state = state, text = text, unknownFields =
      unknownFields)
}

fun FirmwareUpdateExecutionState.Companion.decodeThird(u: MessageDecoder):
    FirmwareUpdateExecutionState = readThird(u)

private fun FirmwareUpdateExecutionState.Companion.readThird(u: MessageDecoder):
    FirmwareUpdateExecutionState {
  var title: kotlin.String = ""
  var download: FirmTransferProgressStateAndText? = null
  var update: FirmTransferProgressStateAndText? = null
  var explanationTitle: kotlin.String = ""
  var explanation: kotlin.String = ""
  val unknownFields = u.readMessage(this) { tag, v ->
    when (tag) {
      // Both nested messages stay null when their tags are absent, unlike the string fields, which
      // fall back to an empty string.
      145563 -> title = v as kotlin.String
      275445 -> download = v as FirmTransferProgressStateAndText
      386543 -> update = v as FirmTransferProgressStateAndText
      767885 -> explanationTitle = v as kotlin.String
      876543 -> explanation = v as kotlin.String
    }
  }

  return FirmwareUpdateExecutionState(
    title = title,
    download = download,
    update = update,
    explanationTitle = explanationTitle,
    explanation = explanation,
    unknownFields = unknownFields
  )
}
