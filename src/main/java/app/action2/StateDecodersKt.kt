/*
 * Decodes three protobuf message types by hand. Each companion extension forwards its decoder to a
 * top-level function that starts every field at its default. That function lets source.readMessage
 * call back with each field number and value, and stores the value whose number matches a when
 * branch. The collected values and the unknown-field map returned by readMessage then go to the
 * type's constructor.
 */
package app.action2

import pbandk.MessageDecoder

fun PianoEnvironmentPresenterState.Companion.decodeListState(source: MessageDecoder): PianoEnvironmentPresenterState =
    decodeListStateFields(PianoEnvironmentPresenterState, source)

fun PictureAndExplanationState.Companion.decodeButtonState(source: MessageDecoder): PictureAndExplanationState =
    decodeButtonStateFields(PictureAndExplanationState, source)

fun SliderState.Companion.decodeDrawState(source: MessageDecoder): SliderState =
    decodeDrawStateFields(SliderState, source)

/**
 * Any field absent from the input keeps its default: an empty title, false, or null for the four
 * message-typed fields. If a number occurs twice, the later value wins, since each branch just
 * reassigns.
 */
fun decodeListStateFields(companion: PianoEnvironmentPresenterState.Companion, source: MessageDecoder): PianoEnvironmentPresenterState {
    var title: String = ""
    var appBarRightButton: TextButtonState? = null
    var sliderState: SliderState? = null
    var pictureAndExplanationState: PictureAndExplanationState? = null
    var valueSelectPreviousNextTile: ValueSelectPreviousNextTileState? = null
    var nextShouldGoToLandscape: Boolean = false
    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when(fieldNumber) {
            // Each cast relies on readMessage producing a value of the listed type for that
            // number; for example, a value under 621684 is read as the Boolean
            // nextShouldGoToLandscape.
            174211 -> title = value as String
            421631 -> appBarRightButton = value as TextButtonState?
            614842 -> sliderState = value as SliderState?
            514743 -> pictureAndExplanationState = value as PictureAndExplanationState?
            621684 -> nextShouldGoToLandscape = value as Boolean
            563252 -> valueSelectPreviousNextTile = value as ValueSelectPreviousNextTileState?
        }
    }
    // The arguments are positional, so their order has to follow PianoEnvironmentPresenterState's
    // constructor parameter order.
    return PianoEnvironmentPresenterState(
        title,
        appBarRightButton,
        sliderState,
        pictureAndExplanationState,
        valueSelectPreviousNextTile,
        nextShouldGoToLandscape,
        unknownFields,
    )
}

/**
 * Both tiles start as null, so input carrying neither number yields a state with two nulls plus
 * its unknown fields.
 */
fun decodeButtonStateFields(companion: PictureAndExplanationState.Companion, source: MessageDecoder): PictureAndExplanationState {
    var textTile: ExplanationTileState? = null
    var videoTile: SlidePicturesTileState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when(fieldNumber) {
            // Here number 642742 fills textTile, while decodeDrawStateFields reads that same
            // number as lyricBox; each function matches numbers only for its own message type.
            642742 -> textTile = value as ExplanationTileState
            352145 -> videoTile = value as SlidePicturesTileState
        }
    }
    return PictureAndExplanationState(
        textTile,
        videoTile,
        unknownFields,
    )
}

/**
 * This follows the same pattern for SliderState: 257432 fills upDownBox, 642742 fills lyricBox,
 * and any other number leaves both of them unchanged.
 */
fun decodeDrawStateFields(companion: SliderState.Companion, source: MessageDecoder): SliderState {
    var upDownBox: LeftOriginSliderTileState? = null
    var lyricBox: ExplanationTileState? = null
    val unknownFields = source.readMessage(companion) { fieldNumber, value ->
        when(fieldNumber) {
            257432 -> upDownBox = value as LeftOriginSliderTileState
            642742 -> lyricBox = value as ExplanationTileState
        }
    }
    return SliderState(
        upDownBox,
        lyricBox,
        unknownFields,
    )
}
