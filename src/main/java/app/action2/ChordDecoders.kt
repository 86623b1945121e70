/*
 * Decodes a ConnectionWizardUserGuideState from a pbandk MessageDecoder. The public companion
 * extension forwards to a private routine. That routine starts each field at its default, fills
 * fields as the decoder reports them by field number, and builds the message from the collected
 * values together with the map of unrecognised fields that the decoder returns.
 */
package app.action2

import pbandk.MessageDecoder

object ChordDecoders {
    fun ConnectionWizardUserGuideState.Companion.decodeChord(u: MessageDecoder): ConnectionWizardUserGuideState = decodeChordFields(u)

    private fun ConnectionWizardUserGuideState.Companion.decodeChordFields(u: MessageDecoder): ConnectionWizardUserGuideState {
        // Strings start empty and nested states start null, so any field missing from the input
        // keeps that default.
        var title: String = ""
        var prepareButton: TextButtonState? = null
        var explanation: String = ""
        var subTitle: String = ""
        var closeButton: FramedTextButtonState? = null
        var nextButton: FramedTextButtonState? = null

        // The lambda runs once for each decoded field. If a number appears twice, the later value
        // overwrites the earlier one. Numbers not listed fall to the else branch and are only kept
        // in the returned unknownKeys map.
        val unknownKeys = u.readMessage(this) { k, v -> when(k) {
            453619 -> title = v as String
            367238 -> prepareButton = v as TextButtonState
            437680 -> explanation = v as String
            532398 -> subTitle = v as String
            231497 -> closeButton = v as FramedTextButtonState
            352917 -> nextButton = v as FramedTextButtonState
            else -> {}
        } }

        return ConnectionWizardUserGuideState(
            title = title,
            closeButton = prepareButton,
            subTitle = explanation,
            explanation = subTitle,
            prepareButton = closeButton,
            nextButton = nextButton,
            unknownFields = unknownKeys,
        )
    }
}
