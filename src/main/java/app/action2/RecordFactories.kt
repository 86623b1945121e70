package app.action2

import pbandk.MessageDecoder

// Every decoded field arrives with its field number; fields not matched here end up in the returned unknown-field map.
private fun FlagsRecord.Companion.decodeFlagsRecord(decoder: MessageDecoder): FlagsRecord {
    // Defaults stand when a field number never arrives: empty text, false flags and null children.
    var text = ""
    var firstFlag = false
    var secondFlag = false
    var thirdFlag = false
    var firstChild: ChildRecord? = null
    var secondChild: ChildRecord? = null
    var thirdChild: ChildRecord? = null
    var fourthFlag = false
    var fifthFlag = false

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A value of the wrong type throws ClassCastException; if a number arrives twice, the
            // last value wins.
            283947 -> thirdChild = _fieldValue as ChildRecord
            413532 -> firstChild = _fieldValue as ChildRecord
            439272 -> fourthFlag = _fieldValue as Boolean
            525624 -> text = _fieldValue as String
            753113 -> secondFlag = _fieldValue as Boolean
            753562 -> firstFlag = _fieldValue as Boolean
            892364 -> secondChild = _fieldValue as ChildRecord
            894327 -> thirdFlag = _fieldValue as Boolean
            984237 -> fifthFlag = _fieldValue as Boolean
        }
    }

    return FlagsRecord(
        text, firstFlag, secondFlag, thirdFlag, firstChild, secondChild, thirdChild, fourthFlag, fifthFlag,
        unknownFields
    )
}

/**
 * Same scheme as decodeFlagsRecord: absent fields leave empty text and a null child.
 */
private fun LabeledRecord.Companion.decodeLabeledRecord(decoder: MessageDecoder): LabeledRecord {
    var text = ""
    var child: ChildRecord? = null

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            519784 -> text = _fieldValue as String
            653796 -> child = _fieldValue as ChildRecord
        }
    }

    return LabeledRecord(text, child, unknownFields)
}

private fun CompositeRecord.Companion.decodeCompositeRecord(decoder: MessageDecoder): CompositeRecord {
    var firstPart: PartRecord? = null
    var secondPart: PartRecord? = null
    var text = ""
    var detail: DetailRecord? = null
    var flag = false
    var label: LabeledRecord? = null
    // Stays null if field 784232 never arrives, and is handed on as null.
    var items: pbandk.ListWithSize.Builder<String>? = null

    val unknownFields = decoder.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            146842 -> text = _fieldValue as String
            175487 -> label = _fieldValue as LabeledRecord
            489237 -> flag = _fieldValue as Boolean
            584869 -> detail = _fieldValue as DetailRecord
            // Repeated field: values are appended to one builder across occurrences.
            784232 -> items = (items ?: pbandk.ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<String>) }
            792439 -> secondPart = _fieldValue as PartRecord
            892437 -> firstPart = _fieldValue as PartRecord
        }
    }

    // The constructor argument order differs from the field-number order of the branches above.
    return CompositeRecord(
        firstPart, secondPart, text, detail, flag, label, pbandk.ListWithSize.Builder.fixed(items), unknownFields
    )
}
