/*
 * Decodes the DoubleRange, NextValue and ObservableEvent messages from a pbandk MessageDecoder.
 * Each public decode function hands its work to a private reader. The reader sets every field to
 * its default, then passes source.readMessage a callback that overwrites the matching local for
 * each field the source reports. Finally it builds the message using the unknown-field map that
 * readMessage returns.
 */
package com.dalratix.sp_front.audio

import pbandk.MessageDecoder

fun decodeDoubleValue(m: DoubleRange.Companion, source: MessageDecoder): DoubleRange = readDoubleValue(m, source)

fun decodeValue(m: NextValue.Companion, source: MessageDecoder): NextValue = readValue(m, source)

fun decodeObservableEvent(m: ObservableEvent.Companion, source: MessageDecoder): ObservableEvent = readObservableEvent(m, source)

// Each decoder receives already-decoded field values keyed by their protobuf field number.
private fun readDoubleValue(m: DoubleRange.Companion, source: MessageDecoder): DoubleRange {
    var min = 0.0
    var max = 0.0
    val unknownFields = source.readMessage(m) { i, _fieldValue ->
        when(i) {
            // The cast depends on the descriptor declaring field 1 as a double. A value of a
            // different type would throw ClassCastException.
            1 -> min = _fieldValue as Double
            2 -> max = _fieldValue as Double
        }
    }
    return DoubleRange(min, max, unknownFields)
}

private fun readValue(m: NextValue.Companion, source: MessageDecoder): NextValue {
    // The fields act as a oneof, so each case replaces the earlier value and the last field read
    // wins. For example, field 2 = 5L followed by field 3 = "a" gives StringValue("a"). If none of
    // fields 2 to 7 is present, the value stays null.
    var value: NextValue.Value<*>? = null
    val unknownFields = source.readMessage(m) { i, _fieldValue ->
        when(i) {
            2 -> value = NextValue.Value.LongValue(_fieldValue as Long)
            3 -> value = NextValue.Value.StringValue(_fieldValue as String)
            4 -> value = NextValue.Value.CompletableIdValue(_fieldValue as String)
            5 -> value = NextValue.Value.DoubleValue(_fieldValue as Double)
            6 -> value = NextValue.Value.BoolValue(_fieldValue as Boolean)
            7 -> value = NextValue.Value.DoubleRangeValue(_fieldValue as DoubleRange)
        }
    }
    return NextValue(value = value, unknownFields = unknownFields)
}

private fun readObservableEvent(m: ObservableEvent.Companion, source: MessageDecoder): ObservableEvent {
    // These defaults match the constructor defaults, so a message with no known fields decodes
    // equal to ObservableEvent().
    var type: EventType = EventType.fromValue(0)
    var nextValue: NextValue? = null
    var errorCode = 0L
    val unknownFields = source.readMessage(m) { i, _fieldValue ->
        when(i) {
            1 -> type = _fieldValue as EventType
            2 -> nextValue = _fieldValue as NextValue
            3 -> errorCode = _fieldValue as Long
        }
    }
    return ObservableEvent(type = type, nextValue = nextValue, errorCode = errorCode, unknownFields = unknownFields)
}
