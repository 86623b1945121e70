/*
 * Adds a decode extension on the FirmwareUpdateInformationState companion. It collects field
 * values from a pbandk MessageDecoder into locals, then builds the state from them together with
 * the unknown fields.
 */
package app.action2

import pbandk.MessageDecoder

// Reads the known fields by number; everything else is returned as unknown fields.
fun FirmwareUpdateInformationState.Companion.decode(u: MessageDecoder): FirmwareUpdateInformationState {
    var icon: IconButtonState? = null;var title = "";var text: TextButtonState? = null
    var explanation = "";var alreadyUpToDate = false;var action: FramedTextButtonState? = null
    // The callback runs once for each field read. A repeated field number overwrites the earlier
    // value, absent fields keep their defaults, and a value of the wrong type makes its cast
    // throw.
    val unknown = u.readMessage(this) { f, v ->
        when (f) {
            1 -> title = v as String
            2 -> icon = v as IconButtonState
            4 -> text = v as TextButtonState
            5 -> explanation = v as String
            6 -> alreadyUpToDate = v as Boolean
            7 -> action = v as FramedTextButtonState
        }
    }
    return FirmwareUpdateInformationState(title, text, explanation, alreadyUpToDate, action, icon, unknown)
}
