/*
 * Decodes a MidiEditConfirmState from a pbandk MessageDecoder. The public companion extension
 * delegates to a private routine that seeds six locals with defaults, overwrites them as the
 * decoder reports matching field numbers, and then builds the state with the decoder's map of
 * unrecognised fields.
 */
package app.action2

import pbandk.MessageDecoder

object KeyboardStateDecoders {
    fun MidiEditConfirmState.Companion.decodeKeyboardState(u: MessageDecoder): MidiEditConfirmState = decodeKeyboardStateFields(u)

    private fun MidiEditConfirmState.Companion.decodeKeyboardStateFields(u: MessageDecoder): MidiEditConfirmState {
        // A title that never arrives stays empty, and the nested controls stay null.
        var title: String = ""
        var textField: TextFieldState? = null
        var startButton: IconButtonState? = null
        var positionSlider: HorizontalDivisionSliderState? = null
        var cancelButton: FramedTextButtonState? = null
        var saveButton: FramedTextButtonState? = null

        // Each callback casts v to the type expected for its number. A value of another type makes
        // the cast throw a ClassCastException. Unlisted numbers are ignored here and kept only in
        // unknownKeys.
        val unknownKeys = u.readMessage(this) { k, v -> when(k) {
            191618 -> title = v as String
            298144 -> textField = v as TextFieldState
            562127 -> startButton = v as IconButtonState
            841613 -> positionSlider = v as HorizontalDivisionSliderState
            576348 -> cancelButton = v as FramedTextButtonState
            983874 -> saveButton = v as FramedTextButtonState
            else -> {}
        } }

        // Each collected local goes to the constructor parameter of the same name.
        return MidiEditConfirmState(
            title = title,
            textField = textField,
            startButton = startButton,
            positionSlider = positionSlider,
            cancelButton = cancelButton,
            saveButton = saveButton,
            unknownFields = unknownKeys,
        )
    }

}
