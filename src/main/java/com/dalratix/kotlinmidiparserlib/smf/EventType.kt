package com.dalratix.kotlinmidiparserlib.smf

/**
 * Event type.
 *
 * @property Midi MIDI event.
 * @property SysEx Device proprietary information (F0/F7).
 * @property Meta Meta-event information.
 */
enum class EventType {
    Midi,
    SysEx,
    Meta

    ;

    companion object {
        /**
         * [EventType] from byte.
         */
        fun fromByte(byte: UByte): EventType =
            when (byte.toInt()) {
                // Both 0xF0 and 0xF7 start SysEx events, and every other byte falls through to
                // Midi.
                0xFF -> Meta
                0xF0, 0xF7 -> SysEx
                else -> Midi
            }
    }
}
