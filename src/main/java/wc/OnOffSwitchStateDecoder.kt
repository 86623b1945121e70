/*
 * Decodes an OnOffSwitchState from a pbandk MessageDecoder. decode just forwards to decodeFields,
 * which keeps one local per known field, lets readMessage call back once per field read, and
 * builds the state from those locals plus the unknown fields readMessage returns.
 */
package wc

import app.action2.OnOffSwitchState
import app.action2.SPAction
import pbandk.MessageDecoder

fun decode(companion: OnOffSwitchState.Companion, source: MessageDecoder): OnOffSwitchState {
    return decodeFields(companion, source)
}

fun decodeFields(companion: OnOffSwitchState.Companion, source: MessageDecoder): OnOffSwitchState {
    // A field absent from the input keeps its default here (false flags, null actions); if a tag
    // repeats, the last value read wins.
    var var_isOn0: Boolean = false
    var var_isEnabled0: Boolean = false
    var var_tapAction0: SPAction? = null
    var var_disableTapAction0: SPAction? = null
    // Known field numbers are stored above; everything else comes back as unknown fields.
    val unknownFields = source.readMessage(companion) { tagNumber: Int,
        _fieldValue: Any ->
        when (tagNumber) {
            1 -> var_isOn0 = _fieldValue as Boolean
            2 -> var_isEnabled0 = _fieldValue as Boolean
            3 -> var_tapAction0 = _fieldValue as SPAction
            4 -> var_disableTapAction0 = _fieldValue as SPAction
        }
    }
    return OnOffSwitchState(
        isOn = var_isOn0,
        isEnabled = var_isEnabled0,
        tapAction = var_tapAction0,
        disableTapAction = var_disableTapAction0,
        unknownFields = unknownFields
    )
}
