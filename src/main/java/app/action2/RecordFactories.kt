/*
 * Decodes two message types by passing the public RecordFactories calls on to private extension
 * functions on each type's companion; decodeSaveAreaState is a public extension that is called
 * directly. Each decoder starts every field at a default, then calls decoder.readMessage with a
 * callback that sets fields by field number. It builds the message from those values and from the
 * unknown-field map that readMessage returns. UtilityMasterEQSaveLoadState holds a SaveAreaState
 * and a repeated list of MasterEQSaveLoadListState, so decoding it relies on both of the other
 * decoders' message types.
 */
package app.action2

import pbandk.MessageDecoder

object RecordFactories {
    fun decodeMasterEQSaveLoadListState(companion: MasterEQSaveLoadListState.Serializer, decoder: MessageDecoder) = companion.decodeMasterEQSaveLoadListState(decoder)

    fun decodeUtilityMasterEQSaveLoadState(companion: UtilityMasterEQSaveLoadState.Companion, decoder: MessageDecoder) = companion.decodeUtilityMasterEQSaveLoadState(decoder)
}

// Every decoded field arrives with its field number; fields not matched here end up in the returned unknown-field map.
private fun MasterEQSaveLoadListState.Serializer.decodeMasterEQSaveLoadListState(decoder: MessageDecoder): MasterEQSaveLoadListState {
    // These defaults stay in place for absent fields, and a field seen twice keeps its last value
    // because each match overwrites the variable.
    var text = ""
    var firstFlag = false
    var secondFlag = false
    var thirdFlag = false
    var firstChild: SPAction? = null
    var secondChild: SPAction? = null
    var thirdChild: SPAction? = null
    var fourthFlag = false
    var fifthFlag = false

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each `as` cast assumes the decoder gives the value type that belongs to that field
            // number; a mismatch throws ClassCastException.
            283947 -> thirdChild = _fieldValue as SPAction
            413532 -> firstChild = _fieldValue as SPAction
            439272 -> fourthFlag = _fieldValue as Boolean
            525624 -> text = _fieldValue as String
            753113 -> secondFlag = _fieldValue as Boolean
            753562 -> firstFlag = _fieldValue as Boolean
            892364 -> secondChild = _fieldValue as SPAction
            894327 -> thirdFlag = _fieldValue as Boolean
            984237 -> fifthFlag = _fieldValue as Boolean
        }
    }

    // The constructor arguments are positional, so their order, not the variable names, decides
    // which property gets each value.
    return MasterEQSaveLoadListState(
        text, firstFlag, secondFlag, thirdFlag, firstChild, secondChild, thirdChild, fourthFlag, fifthFlag,
        unknownFields
    )
}

/**
 * Same scheme as decodeMasterEQSaveLoadListState: absent fields leave empty text and a null child.
 */
fun SaveAreaState.COMPANION.decodeSaveAreaState(decoder: MessageDecoder): SaveAreaState {
    var text = ""
    var child: SPAction? = null

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            519784 -> text = _fieldValue as String
            653796 -> child = _fieldValue as SPAction
        }
    }

    return SaveAreaState(text, child, unknownFields)
}

private fun UtilityMasterEQSaveLoadState.Companion.decodeUtilityMasterEQSaveLoadState(decoder: MessageDecoder): UtilityMasterEQSaveLoadState {
    var firstPart: IconButtonState? = null
    var secondPart: IconButtonState? = null
    var text = ""
    var detail: TextButtonState? = null
    var flag = false
    var label: SaveAreaState? = null
    // This stays null until field 784232 first appears, so one builder collects every occurrence.
    var items: pbandk.ListWithSize.Builder<MasterEQSaveLoadListState>? = null

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            146842 -> text = _fieldValue as String
            175487 -> label = _fieldValue as SaveAreaState
            489237 -> flag = _fieldValue as Boolean
            584869 -> detail = _fieldValue as TextButtonState
            // Repeated field: values are appended to one builder across occurrences.
            784232 -> items = (items ?: pbandk.ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<MasterEQSaveLoadListState>) }
            792439 -> secondPart = _fieldValue as IconButtonState
            892437 -> firstPart = _fieldValue as IconButtonState
        }
    }

    // ListWithSize.Builder.fixed turns the collected builder into the list stored in the message.
    return UtilityMasterEQSaveLoadState(
        firstPart, secondPart, text, detail, flag, label, pbandk.ListWithSize.Builder.fixed(items), unknownFields
    )
}
