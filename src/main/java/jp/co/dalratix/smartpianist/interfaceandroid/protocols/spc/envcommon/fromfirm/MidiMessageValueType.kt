/*
 * Tags each any-data value as integer or string by its ordinal position.
 */
package jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.envcommon.fromfirm

enum class MidiMessageValueType {
    MidiMessageValueType_Integer,
    MidiMessageValueType_String
}
