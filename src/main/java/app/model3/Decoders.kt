/*
 * Decodes three nested protobuf messages from a pbandk MessageDecoder: RegistMEQParamGroup holds a
 * list of MasterEqBandValues, each of which holds an MEQBandValues. Each public decode function
 * forwards to a Fields function. That function starts every field at its default and lets the
 * readMessage callback overwrite fields by number. It then builds the message with the unknown
 * fields readMessage returns. Nested messages reach the callback already decoded.
 */
package app.model3

import pbandk.ListWithSize
import pbandk.MessageDecoder

internal fun MasterEqBandValues.Companion.decodeMasterEqBandValues(grouping: MessageDecoder):
    MasterEqBandValues = MasterEqBandValues.Companion.decodeMasterEqBandValuesFields(grouping)

internal fun MEQBandValues.Companion.decodeMEQBandValues(grouping: MessageDecoder):
    MEQBandValues = MEQBandValues.Companion.decodeMEQBandValuesFields(grouping)

internal fun RegistMEQParamGroup.Companion.decodeRegistMEQParamGroup(grouping: MessageDecoder):
    RegistMEQParamGroup = RegistMEQParamGroup.Companion.decodeRegistMEQParamGroupFields(grouping)

internal fun MasterEqBandValues.Companion.decodeMasterEqBandValuesFields(grouping: MessageDecoder):
    MasterEqBandValues {
  // An absent field keeps its default: the enum whose value is 0, or null for the nested message.
  var type: PbmeqBand = PbmeqBand.fromValue(0)
  var `value`: MEQBandValues? = null
  val unknownFields = grouping.readMessage(this) { fieldNumber, fieldValue ->
    when(fieldNumber) {
      // Each cast assumes readMessage hands over the type declared for that field number; any
      // other type throws ClassCastException, and a repeated occurrence overwrites the earlier
      // value.
      1 -> type = fieldValue as PbmeqBand
      2 -> `value` = fieldValue as MEQBandValues
    }
  }
  return MasterEqBandValues(type, `value`, unknownFields)
}

internal fun MEQBandValues.Companion.decodeMEQBandValuesFields(grouping: MessageDecoder):
    MEQBandValues {
  var frequency: EqFrequency = EqFrequency.Companion.fromValue(0)
  // Absent scalar fields stay 0L, the protobuf default, so an empty message decodes to value 0 and
  // q 0.
  var `value`: Long = 0L
  var q: Long = 0L
  val unknownFields = grouping.readMessage(this) { fieldNumber, fieldValue ->
    when(fieldNumber) {
      1 -> frequency = fieldValue as EqFrequency
      2 -> `value` = fieldValue as Long
      3 -> q = fieldValue as Long
    }
  }
  return MEQBandValues(frequency, `value`, q, unknownFields)
}

internal fun RegistMEQParamGroup.Companion.decodeRegistMEQParamGroupFields(grouping: MessageDecoder):
    RegistMEQParamGroup {
  // Stays null until field 1 first appears; later occurrences of field 1 extend the same builder.
  var paramList: ListWithSize.Builder<MasterEqBandValues>? = null
  val unknownFields = grouping.readMessage(this) { fieldNumber, fieldValue ->
    when(fieldNumber) {
      // Repeated field: append the decoded elements to the list built so far
      1 -> paramList = (paramList ?: ListWithSize.Builder()).also { it.addAll(fieldValue as Sequence<MasterEqBandValues>) }
    }
  }
  // fixed accepts the nullable builder and turns it into the list the message stores.
  return RegistMEQParamGroup(ListWithSize.Builder.fixed(paramList), unknownFields)
}
