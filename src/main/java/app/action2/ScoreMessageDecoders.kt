/*
 * Decodes RegistrationInformationState, which nests optional style, song, other and voice content
 * states, and has one decoder for each of those four content states. Each public function forwards
 * to a private body that starts every field at its default. The body assigns values by field
 * number inside the readMessage lambda, then builds the state from those locals and the returned
 * unknown-field map. Field numbers are matched only within one message. So 719411 is a text in
 * both the other and voice states, while 167311 is a nested message in one and a string in the
 * other.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import images.ImageKey

/** Reads a [RegistrationInformationState] from [decoder], matching fields by number. */
fun decodeRegistrationInformationState(companion: RegistrationInformationState.Companion, decoder: MessageDecoder): RegistrationInformationState = decodeRegistrationInformationStateBody(companion, decoder)

/** Reads a [RegistrationOtherContentsState] from [decoder], matching fields by number. */
fun decodeRegistrationOtherContentsState(companion: RegistrationOtherContentsState.Companion, decoder: MessageDecoder): RegistrationOtherContentsState = decodeRegistrationOtherContentsStateBody(companion, decoder)

/** Reads a [RegistrationSongContentsState] from [decoder], matching fields by number. */
fun decodeRegistrationSongContentsState(companion: RegistrationSongContentsState.Companion, decoder: MessageDecoder): RegistrationSongContentsState = decodeRegistrationSongContentsStateBody(companion, decoder)

/** Reads a [RegistrationStyleContentsState] from [decoder], matching fields by number. */
fun decodeRegistrationStyleContentsState(companion: RegistrationStyleContentsState.Decoder, decoder: MessageDecoder): RegistrationStyleContentsState = decodeRegistrationStyleContentsStateBody(companion, decoder)

/** Reads a [RegistrationVoiceContentsState] from [decoder], matching fields by number. */
fun decodeRegistrationVoiceContentsState(companion: RegistrationVoiceContentsState.Companion, decoder: MessageDecoder): RegistrationVoiceContentsState = decodeRegistrationVoiceContentsStateBody(companion, decoder)

/**
 * text and items start empty and the seven message-typed fields start null. The builder is already
 * typed here, so the finished list needs no cast.
 */
private fun decodeRegistrationInformationStateBody(companion: RegistrationInformationState.Companion, decoder: MessageDecoder): RegistrationInformationState {
  var text = ""
  var textButtonState: TextButtonState? = null
  var itemsBuilder: ListWithSize.Builder<SegmentedControlCellState>? = null
  var firstExplanationTile: ExplanationTileState? = null
  var secondExplanationTile: ExplanationTileState? = null
  var styleContents: RegistrationStyleContentsState? = null
  var songContents: RegistrationSongContentsState? = null
  var otherContents: RegistrationOtherContentsState? = null
  var voiceContents: RegistrationVoiceContentsState? = null

  // Nested content states arrive already decoded. A second occurrence of, say, field 742644
  // replaces the earlier style contents rather than merging with them.
  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      324229 -> text = fieldValue as String
      992515 -> textButtonState = fieldValue as TextButtonState
      642733 -> firstExplanationTile = fieldValue as ExplanationTileState
      631731 -> secondExplanationTile = fieldValue as ExplanationTileState
      742644 -> styleContents = fieldValue as RegistrationStyleContentsState
      915741 -> songContents = fieldValue as RegistrationSongContentsState
      167311 -> otherContents = fieldValue as RegistrationOtherContentsState
      526224 -> voiceContents = fieldValue as RegistrationVoiceContentsState
      // Chunks of the repeated field 642543 are appended in arrival order, so chunks of 1 and 2
      // cells give a 3-element list.
      642543 -> (itemsBuilder ?: ListWithSize.Builder<SegmentedControlCellState>().also { itemsBuilder = it }).addAll(fieldValue as Sequence<SegmentedControlCellState>)
    }
  }
  // Receives null when field 642543 never appeared.
  val items = ListWithSize.Builder.fixed(itemsBuilder)

  return RegistrationInformationState(text, textButtonState, items, firstExplanationTile, secondExplanationTile, styleContents, songContents, otherContents, voiceContents, unknownFields)
}

private fun decodeRegistrationOtherContentsStateBody(companion: RegistrationOtherContentsState.Companion, decoder: MessageDecoder): RegistrationOtherContentsState {
  var text = ""
  // Starts from ImageKey.fromValue(0), which is kept when field 284184 is absent. The song, style
  // and voice decoders below use the same default.
  var imageKey: ImageKey = ImageKey.fromValue(0)
  var action: SPAction? = null

  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      719411 -> text = fieldValue as String
      284184 -> imageKey = fieldValue as ImageKey
      321455 -> action = fieldValue as SPAction
    }
  }

  return RegistrationOtherContentsState(text, imageKey, action, unknownFields)
}

/**
 * Reads two texts, an image key and an optional action. Absent texts stay empty.
 */
private fun decodeRegistrationSongContentsStateBody(companion: RegistrationSongContentsState.Companion, decoder: MessageDecoder): RegistrationSongContentsState {
  var firstText = ""
  var secondText = ""
  var imageKey: ImageKey = ImageKey.fromValue(0)
  var action: SPAction? = null

  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      185213 -> firstText = fieldValue as String
      774214 -> secondText = fieldValue as String
      921734 -> imageKey = fieldValue as ImageKey
      514742 -> action = fieldValue as SPAction
    }
  }

  return RegistrationSongContentsState(firstText, secondText, imageKey, action, unknownFields)
}

/**
 * Passes the RegistrationStyleContentsState.Decoder object, not a Companion, to readMessage as the
 * message companion. flag defaults to false.
 */
private fun decodeRegistrationStyleContentsStateBody(companion: RegistrationStyleContentsState.Decoder, decoder: MessageDecoder): RegistrationStyleContentsState {
  var firstText = ""
  var secondText = ""
  var imageKey: ImageKey = ImageKey.fromValue(0)
  var action: SPAction? = null
  var flag: Boolean? = false

  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      742734 -> firstText = fieldValue as String
      715742 -> secondText = fieldValue as String
      626521 -> imageKey = fieldValue as ImageKey
      663413 -> action = fieldValue as SPAction
      610493 -> flag = fieldValue as Boolean
    }
  }

  return RegistrationStyleContentsState(firstText, secondText, imageKey, action, flag ?: false, unknownFields)
}

/**
 * Every text defaults to empty and both flags to false, so an empty message yields those defaults
 * with a null action.
 */
private fun decodeRegistrationVoiceContentsStateBody(companion: RegistrationVoiceContentsState.Companion, decoder: MessageDecoder): RegistrationVoiceContentsState {
  var firstText = ""
  var imageKey: ImageKey = ImageKey.fromValue(0)
  var action: SPAction? = null
  var secondText = ""
  var thirdText = ""
  var fourthText = ""
  var fifthText = ""
  var sixthText = ""
  var seventhText = ""
  var firstFlag: Boolean? = false
  var secondFlag: Boolean? = false

  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      719411 -> firstText = fieldValue as String
      384014 -> imageKey = fieldValue as ImageKey
      486264 -> action = fieldValue as SPAction
      753211 -> secondText = fieldValue as String
      642742 -> thirdText = fieldValue as String
      168432 -> fourthText = fieldValue as String
      943257 -> fifthText = fieldValue as String
      484111 -> sixthText = fieldValue as String
      167311 -> seventhText = fieldValue as String
      642842 -> firstFlag = fieldValue as Boolean
      733632 -> secondFlag = fieldValue as Boolean
    }
  }

  // The image key and action sit between the first and second texts. Adding a field means keeping
  // this positional call in step with the constructor's order.
  return RegistrationVoiceContentsState(firstText, imageKey, action, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, firstFlag ?: false, secondFlag ?: false, unknownFields)
}
