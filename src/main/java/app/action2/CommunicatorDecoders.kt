/*
 * Turns dialog message fields into the Communicator* messages. Each function hands readMessage a
 * callback that stores each recognised field in a local, then builds the message from those locals
 * plus the map readMessage returns. The text messages keep their strings in a fixed-size array
 * indexed by field number minus one, so array order is constructor order. decodeNameValue sits
 * outside the object but follows the same pattern.
 */
package app.action2

import pbandk.MessageDecoder

/**
 * Field decoders of the messages the native dialogs exchange (the Communicator* messages). A field
 * that never arrives keeps its proto default; one that arrives twice keeps the later value.
 */
object CommunicatorDecoders {
    fun decodeStateHeader(companion: CommunicatorAskResult.Companion, u: MessageDecoder): CommunicatorAskResult {
        // The enum starts at its value 0, so a result with no field 1 still holds a non-null
        // value.
        var result: CommunicatorConfirmationResult = CommunicatorConfirmationResult.DECODER.fromValue(0)
        val unknownFields = u.readMessage(companion) { fieldNumber, value ->
            when (fieldNumber) {
                1 -> result = value as CommunicatorConfirmationResult
            }
        }
        return CommunicatorAskResult(result, unknownFields)
    }

    fun decodeAddressText(companion: CommunicatorConfirmation.Companion, u: MessageDecoder): CommunicatorConfirmation {
        // Slot i holds field i+1: field 3, for example, lands in texts[2] and becomes the third
        // constructor argument. The range check skips a number such as 5 instead of overflowing
        // the array.
        val texts = arrayOf("", "", "", "")
        val unknownFields = u.readMessage(companion) { fieldNumber, value ->
            if (fieldNumber in 1..4) texts[fieldNumber - 1] = value as String
        }
        return CommunicatorConfirmation(texts[0], texts[1], texts[2], texts[3], unknownFields)
    }

    fun decodeTripleText(companion: CommunicatorNotification.Companion, u: MessageDecoder): CommunicatorNotification {
        val texts = arrayOf("", "", "")
        val unknownFields = u.readMessage(companion) { fieldNumber, value ->
            if (fieldNumber in 1..3) texts[fieldNumber - 1] = value as String
        }
        return CommunicatorNotification(texts[0], texts[1], texts[2], unknownFields)
    }

    fun decodeQuadText(
        companion: CommunicatorNotificationWithCheckbox.CommunicatorNotificationWithCheckboxCodec,
        u: MessageDecoder
    ): CommunicatorNotificationWithCheckbox {
        val texts = arrayOf("", "", "", "")
        val unknownFields = u.readMessage(companion) { fieldNumber, value ->
            if (fieldNumber in 1..4) texts[fieldNumber - 1] = value as String
        }
        return CommunicatorNotificationWithCheckbox(texts[0], texts[1], texts[2], texts[3], unknownFields)
    }

    fun decodeFlagState(
        companion: CommunicatorNotificationWithCheckboxResult.Companion,
        u: MessageDecoder
    ): CommunicatorNotificationWithCheckboxResult {
        // A result without field 1 reads as unchecked.
        var checked = false
        val unknownFields = u.readMessage(companion) { fieldNumber, value ->
            if (fieldNumber == 1) checked = value as Boolean
        }
        return CommunicatorNotificationWithCheckboxResult(checked, unknownFields)
    }
}

/**
 * This is declared at top level rather than inside CommunicatorDecoders, so callers reach it
 * without the object prefix.
 */
fun decodeNameValue(companion: CommunicatorDeathSentence.Companion, u: MessageDecoder): CommunicatorDeathSentence {
    val texts = arrayOf("", "")
    val unknownFields = u.readMessage(companion) { fieldNumber, value ->
        if (fieldNumber in 1..2) texts[fieldNumber - 1] = value as String
    }
    return CommunicatorDeathSentence(texts[0], texts[1], unknownFields)
}
