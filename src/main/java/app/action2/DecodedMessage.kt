/*
 * Builds a ConnectionWizardBasicState from a pbandk decoder. Each numbered field read goes into a
 * local variable, and the message is constructed once when reading ends.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import images.ImageKey

/**
 * Public entry point that only forwards to the private decodeMessage.
 */
fun decodeFromStream(decoder: ConnectionWizardBasicState.Companion, u: MessageDecoder): ConnectionWizardBasicState = decodeMessage(decoder, u)

/**
 * Reads the numbered fields into a [ConnectionWizardBasicState]; fields it does not know
 * end up in its unknown fields.
 */
private fun decodeMessage(decoder: ConnectionWizardBasicState.Companion, u: MessageDecoder): ConnectionWizardBasicState {
    // Each local starts at its proto default, so a field missing from the input stays an empty
    // string or null.
    var title = ""
    var subTitle: TextButtonState? = null
    var explanation = ""
    var selectionButtons = ""
    var illustrated: ListWithSize.Builder<FramedTextButtonState>? = null
    var closeButton: IconButtonState? = null
    var backButton: ImageKey? = null

    // readMessage calls the lambda once per field read, and for tags 1 to 6 a later occurrence
    // overwrites an earlier one.
    val unknownFields = u.readMessage(decoder) { nextTag, decoded ->
        when (nextTag) {
            1 -> title = decoded as String
            2 -> closeButton = decoded as IconButtonState
            3 -> subTitle = decoded as TextButtonState
            4 -> explanation = decoded as String
            5 -> selectionButtons = decoded as String
            6 -> backButton = decoded as ImageKey
            // Tag 7 is repeated: the builder is created on first sight, and each further
            // occurrence appends to it, so entries accumulate in reading order.
            7 ->
                illustrated = (illustrated ?: ListWithSize.Builder()).apply {
                    addAll(decoded as Sequence<FramedTextButtonState>)
                }
        }
    }

    return ConnectionWizardBasicState(
        title = title,
        closeButton = subTitle,
        subTitle = explanation,
        explanation = selectionButtons,
        selectionButtons = ListWithSize.Builder.fixed(illustrated),
        backButton = closeButton,
        illustrated = backButton,
        unknownFields = unknownFields
    )
}
