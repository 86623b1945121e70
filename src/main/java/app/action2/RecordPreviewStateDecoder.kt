/*
 * Builds a RecordPreviewState from a pbandk MessageDecoder by gathering each known field into a
 * local and passing them all, plus the result of readMessage, to the constructor; decode only
 * forwards to decodeFields.
 */
package app.action2

import pbandk.MessageDecoder

/**
 * Decodes a RecordPreviewState message; fields that are not present keep their defaults.
 */
fun RecordPreviewState.Companion.decode(source: MessageDecoder): RecordPreviewState = decodeFields(source)

fun RecordPreviewState.Companion.decodeFields(source: MessageDecoder): RecordPreviewState {
    // Strings start empty and message fields start null, so any field missing from the input keeps
    // that value in the result.
    var title = ""
    var titleButton: TextFieldState? = null
    var titleHint = ""
    var creditButton: IconButtonState? = null
    var creditHint = ""
    var pageFlipModeSlider: LeftOriginSliderState? = null
    var pageTurnButton: FramedTextButtonState? = null
    var startButton: FramedTextButtonState? = null
    var durationSlider: LeftOriginSliderState? = null
    var decorationPanel: HorizontalDivisionSliderState? = null
    // The callback runs once per decoded field, so a number seen twice keeps the later value, and
    // numbers not listed below are ignored here.
    val fields = source.readMessage(this) { number, value ->
        when (number) {
            // Each as cast throws ClassCastException if the decoder yields another type for that
            // number.
            983770 -> title = value as String
            449026 -> titleButton = value as TextFieldState
            834987 -> titleHint = value as String
            940141 -> creditButton = value as IconButtonState
            234521 -> creditHint = value as String
            632528 -> pageFlipModeSlider = value as LeftOriginSliderState
            797614 -> pageTurnButton = value as FramedTextButtonState
            994856 -> startButton = value as FramedTextButtonState
            174961 -> durationSlider = value as LeftOriginSliderState
            316398 -> decorationPanel = value as HorizontalDivisionSliderState
        }
    }
    return RecordPreviewState(title, titleButton, titleHint, creditButton, creditHint, pageFlipModeSlider, pageTurnButton, startButton, durationSlider, decorationPanel, fields)
}
