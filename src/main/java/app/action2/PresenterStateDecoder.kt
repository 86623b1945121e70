/*
 * Turns a protobuf stream into an AuthenticationDialogState. decodeFields seeds one local per
 * field with its default. It then lets readMessage hand back each decoded value under its field
 * number and assigns it to the matching local. Finally it builds the state from the locals and
 * from the unknown fields that readMessage returns. decode only forwards to decodeFields.
 */
package app.action2

import images.ImageKey
import pbandk.MessageDecoder

object PresenterStateDecoder 
{
    fun decode(companion: AuthenticationDialogState.Companion, source: MessageDecoder): AuthenticationDialogState 
    {
        return decodeFields(companion, source)
    }

    fun decodeFields(companion: AuthenticationDialogState.Companion, source: MessageDecoder): AuthenticationDialogState 
    {
        // These starting values are the defaults kept for any field absent from the input: empty
        // text, false, null buttons and pickers, and ImageKey.fromValue(0) for the image.
        var field1 = ""
        var field2 = ""
        var field3: TextPickerState? = null
        var field4 = false
        var field5: FramedTextButtonState? = null
        var field6 = ""
        var field7: FramedTextButtonState? = null
        var field8 = ""
        var field9 = ImageKey.fromValue(0)
        var field10: FramedTextButtonState? = null
        var field11: FramedTextButtonState? = null

        // The lambda runs once per decoded field; its result is the collection of fields
        // readMessage did not match.
        val unknownFields = source.readMessage(companion) { _fieldNumber, _fieldValue ->
            when (_fieldNumber) {
                245778 -> field1 = _fieldValue as String
                423543 -> field2 = _fieldValue as String
                182575 -> field3 = _fieldValue as TextPickerState
                554567 -> field4 = _fieldValue as Boolean
                354567 -> field5 = _fieldValue as FramedTextButtonState
                693245 -> field6 = _fieldValue as String
                134618 -> field7 = _fieldValue as FramedTextButtonState
                939764 -> field8 = _fieldValue as String
                7654245 -> field9 = _fieldValue as ImageKey
                134608 -> field10 = _fieldValue as FramedTextButtonState
                5448299 -> field11 = _fieldValue as FramedTextButtonState
            }
        }

        // Named arguments tie each local to its property, so field1 becomes text and field11
        // becomes cancelButton.
        return AuthenticationDialogState(
            text = field1,
            seriesLabel = field2,
            seriesPicker = field3,
            isSeriesPickerShown = field4,
            seriesButton = field5,
            productNumberLabel = field6,
            productNumberButton = field7,
            locationLabel = field8,
            locationImage = field9,
            okButton = field10,
            cancelButton = field11,
            unknownFields = unknownFields,
        )
    }
}
