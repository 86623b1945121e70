/*
 * Turns a pbandk MessageDecoder stream into a ConnectionDetailState. decode only forwards to
 * decodeFields. decodeFields collects each known field into a local as the decoder reports it,
 * builds the state once the message ends, and passes on the unknown fields the decoder returns.
 */
package app.action2

import pbandk.MessageDecoder

object ConnectionDetailStateDecoder {
    fun decode(companion: ConnectionDetailState.Companion, source: MessageDecoder): ConnectionDetailState {
        return decodeFields(companion, source)
    }

    /**
     * Fields that never appear in the input keep these defaults: empty strings, false and null.
     */
    fun decodeFields(companion: ConnectionDetailState.Companion, source: MessageDecoder): ConnectionDetailState {
        var hostName = ""
        var doneButton: TextButtonState? = null
        var showWarning = false
        var warning = ""
        var title = ""
        var hostNameTitle: TextButtonState? = null
        var hostNameExplanation: ExplanationTileState? = null
        var showChannel = false
        var channel: ValueSelectEntranceTileState? = null
        var channelExplanation: ExplanationTileState? = null

        // Each field number overwrites its local, so when a number repeats, the last value wins;
        // numbers outside 1 to 10 match no branch. A value of an unexpected type makes its cast
        // throw ClassCastException.
        val fields = source.readMessage(companion) { fieldNumber, value ->
            when (fieldNumber) {
                1 -> hostName = value as String
                2 -> showWarning = value as Boolean
                3 -> warning = value as String
                4 -> title = value as String
                5 -> hostNameTitle = value as TextButtonState
                6 -> hostNameExplanation = value as ExplanationTileState
                7 -> showChannel = value as Boolean
                8 -> channel = value as ValueSelectEntranceTileState
                9 -> channelExplanation = value as ExplanationTileState
                10 -> doneButton = value as TextButtonState
            }
        }

        // fields is the unknown-field map that readMessage returned.
        return ConnectionDetailState(
            title = hostName,
            doneButton = doneButton,
            showWarning = showWarning,
            warning = warning,
            hostNameTitle = title,
            hostName = hostNameTitle,
            hostNameExplanation = hostNameExplanation,
            showChannel = showChannel,
            channel = channel,
            channelExplanation = channelExplanation,
            unknownFields = fields,
        )
    }
}
