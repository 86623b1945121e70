/*
 * Builds ToolScreenState, SlidePicturesState and ValueSelectPreviousNextState from a pbandk
 * MessageDecoder. Each public function forwards to a private body. The body seeds one local per
 * field with its default and lets readMessage call a lambda for each field it reads. The lambda
 * assigns the value by field number, and the body then builds the state from the locals plus the
 * unknown-field map that readMessage returns.
 */
package app.action2

import images.ImageKey
import pbandk.ListWithSize
import pbandk.MessageDecoder

/** Reads a [ToolScreenState] from [decoder], matching fields by number. */
fun decodeToolScreenState(companion: ToolScreenState.Companion, decoder: MessageDecoder): ToolScreenState = decodeToolScreenStateBody(companion, decoder)

/** Reads a [SlidePicturesState] from [decoder], matching fields by number. */
fun decodeSlidePicturesState(companion: SlidePicturesState.Companion, decoder: MessageDecoder): SlidePicturesState = decodeSlidePicturesStateBody(companion, decoder)

/** Reads a [ValueSelectPreviousNextState] from [decoder], matching fields by number. */
fun decodeValueSelectPreviousNextState(companion: ValueSelectPreviousNextState.Companion, decoder: MessageDecoder): ValueSelectPreviousNextState = decodeValueSelectPreviousNextStateBody(companion, decoder)

/**
 * Each local is overwritten every time its number appears, so if field 735853 arrives twice, the
 * second SPAction wins. Absent message fields reach the constructor as null.
 */
private fun decodeToolScreenStateBody(companion: ToolScreenState.Companion, decoder: MessageDecoder): ToolScreenState {
  var mainAppBarState: MainAppBarState? = null
  var firstValueSelect: ValueSelectPreviousNextState? = null
  var secondValueSelect: ValueSelectPreviousNextState? = null
  var firstSlidePictures: SlidePicturesState? = null
  var secondSlidePictures: SlidePicturesState? = null
  var firstAction: SPAction? = null
  var secondAction: SPAction? = null
  var thirdAction: SPAction? = null
  var fourthAction: SPAction? = null
  var fifthAction: SPAction? = null
  var sixthAction: SPAction? = null
  var toolViewState: ToolViewState? = null
  // Stays null until field 195321 first appears. Each chunk of the repeated field is a Sequence
  // appended to the same builder, so chunks of 2 and 3 strings give one list of 5.
  var itemsBuilder: ListWithSize.Builder<Any>? = null
  var firstFlag: Boolean? = false
  var secondFlag: Boolean? = false

  // The lambda runs inside readMessage, so every local is final once readMessage returns. Numbers
  // with no branch in the when are ignored here.
  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      // Each cast assumes the decoder delivers the type that belongs to that number. Any other
      // type throws ClassCastException before the state is built.
      725742 -> mainAppBarState = fieldValue as MainAppBarState
      345432 -> firstValueSelect = fieldValue as ValueSelectPreviousNextState
      373832 -> secondValueSelect = fieldValue as ValueSelectPreviousNextState
      786344 -> firstSlidePictures = fieldValue as SlidePicturesState
      867325 -> secondSlidePictures = fieldValue as SlidePicturesState
      735853 -> firstAction = fieldValue as SPAction
      574353 -> secondAction = fieldValue as SPAction
      745678 -> thirdAction = fieldValue as SPAction
      184678 -> fourthAction = fieldValue as SPAction
      121586 -> fifthAction = fieldValue as SPAction
      746221 -> sixthAction = fieldValue as SPAction
      827317 -> toolViewState = fieldValue as ToolViewState
      195321 -> (itemsBuilder ?: ListWithSize.Builder<Any>().also { itemsBuilder = it }).addAll(fieldValue as Sequence<Any>)
      541743 -> firstFlag = fieldValue as Boolean
      537543 -> secondFlag = fieldValue as Boolean
    }
  }
  // Turns the builder into the final list, and is handed null when field 195321 never appeared.
  val items = ListWithSize.Builder.fixed(itemsBuilder)

  // All arguments are positional, so swapping two SPAction locals here would still compile and
  // exchange the actions.
  return ToolScreenState(mainAppBarState, firstValueSelect, secondValueSelect, firstSlidePictures, secondSlidePictures, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, toolViewState, items as List<String>, firstFlag ?: false, secondFlag ?: false, unknownFields)
}

/**
 * Both image lists gather chunks the same way. number keeps the last value of field 195326, or 0
 * when it is absent.
 */
private fun decodeSlidePicturesStateBody(companion: SlidePicturesState.Companion, decoder: MessageDecoder): SlidePicturesState {
  var firstListBuilder: ListWithSize.Builder<Any>? = null
  var secondListBuilder: ListWithSize.Builder<Any>? = null
  var number: Long? = 0L

  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      718366 -> (firstListBuilder ?: ListWithSize.Builder<Any>().also { firstListBuilder = it }).addAll(fieldValue as Sequence<Any>)
      349678 -> (secondListBuilder ?: ListWithSize.Builder<Any>().also { secondListBuilder = it }).addAll(fieldValue as Sequence<Any>)
      195326 -> number = fieldValue as Long
    }
  }
  val firstList = ListWithSize.Builder.fixed(firstListBuilder)
  val secondList = ListWithSize.Builder.fixed(secondListBuilder)

  return SlidePicturesState(firstList as List<ImageKey>, secondList as List<ImageKey>, number ?: 0L, unknownFields)
}

/**
 * A message with no fields decodes to three empty texts, three false flags and two null actions.
 */
private fun decodeValueSelectPreviousNextStateBody(companion: ValueSelectPreviousNextState.Companion, decoder: MessageDecoder): ValueSelectPreviousNextState {
  var firstText: String? = ""
  var secondText: String? = ""
  var thirdText: String? = ""
  var firstFlag: Boolean? = false
  var secondFlag: Boolean? = false
  var thirdFlag: Boolean? = false
  var firstAction: SPAction? = null
  var secondAction: SPAction? = null

  val unknownFields = decoder.readMessage(companion) { fieldNumber, fieldValue ->
    when (fieldNumber) {
      692574 -> firstText = fieldValue as String
      951246 -> secondText = fieldValue as String
      846743 -> thirdText = fieldValue as String
      875464 -> firstFlag = fieldValue as Boolean
      515743 -> secondFlag = fieldValue as Boolean
      317467 -> thirdFlag = fieldValue as Boolean
      836256 -> firstAction = fieldValue as SPAction
      419558 -> secondAction = fieldValue as SPAction
    }
  }

  return ValueSelectPreviousNextState(firstText ?: "", secondText ?: "", thirdText ?: "", firstFlag ?: false, secondFlag ?: false, thirdFlag ?: false, firstAction, secondAction, unknownFields)
}
