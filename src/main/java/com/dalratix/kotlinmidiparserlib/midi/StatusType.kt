/*
 * Maps MIDI status bytes to message kinds and back, and tells for each kind how many data bytes
 * follow and whether it is a system real-time message. fromByte classifies an incoming byte by
 * range for channel messages and by exact value for system messages, dropping the channel.
 * statusByte goes the other way with the channel nibble left at zero, so callers OR the channel
 * in. dataByteSize tells a parser how many bytes to read after the status.
 */
package com.dalratix.kotlinmidiparserlib.midi

/**
 * The declaration order does not follow byte value (NoteOn comes before NoteOff, and
 * SystemExclusive is near the end), so ordinals are not status bytes; use statusByte.
 */
enum class StatusType {
    NoteOn,
    NoteOff,
    PolyphonicKeyPressure,
    ControlChange,
    ProgramChange,
    ChannelPressure,
    PitchBendChange,
    TimecodeQuarterFrame,
    SongPositionPointer,
    SongSelect,
    UndefinedSystemCommonMessage1,
    UndefinedSystemCommonMessage2,
    TuneRequest,
    TimingClock,
    UndefinedSystemRealTimeMessage1,
    Start,
    Continue,
    Stop,
    UndefinedSystemRealTimeMessage2,
    ActiveSensing,
    SystemReset,
    SystemExclusive,
    EndOfExclusive;
    
    companion object {
        /**
         * Channel messages match on the high nibble only, so 0x93 and 0x90 both give NoteOn. Any
         * byte below 0x80 is a data byte and falls to else, giving null.
         */
        fun fromByte(statusByte: UByte): StatusType? =
            when (statusByte) {
                in 0x80u..0x8Fu -> NoteOff
                in 0x90u..0x9Fu -> NoteOn
                in 0xA0u..0xAFu -> PolyphonicKeyPressure
                in 0xB0u..0xBFu -> ControlChange
                in 0xC0u..0xCFu -> ProgramChange
                in 0xD0u..0xDFu -> ChannelPressure
                in 0xE0u..0xEFu -> PitchBendChange
                // 0xF0 through 0xFF are all matched one by one, so null comes back only for bytes
                // 0x00 to 0x7F.
                0xF0.toUByte() -> SystemExclusive
                0xF1.toUByte() -> TimecodeQuarterFrame
                0xF2.toUByte() -> SongPositionPointer
                0xF3.toUByte() -> SongSelect
                0xF4.toUByte() -> UndefinedSystemCommonMessage1
                0xF5.toUByte() -> UndefinedSystemCommonMessage2
                0xF6.toUByte() -> TuneRequest
                0xF7.toUByte() -> EndOfExclusive
                0xF8.toUByte() -> TimingClock
                0xF9.toUByte() -> UndefinedSystemRealTimeMessage1
                0xFA.toUByte() -> Start
                0xFB.toUByte() -> Continue
                0xFC.toUByte() -> Stop
                0xFD.toUByte() -> UndefinedSystemRealTimeMessage2
                0xFE.toUByte() -> ActiveSensing
                0xFF.toUByte() -> SystemReset
                else -> null
            }
    }
    
    // The size of the data bytes in a MIDI message with this status type.
    val dataByteSize: DataSize get() =
        when (this) {
            // Counts only the bytes after the status byte, so Fixed(0) means the message is the
            // status byte alone.
            NoteOn -> DataSize.Fixed(2)
            NoteOff -> DataSize.Fixed(2)
            PolyphonicKeyPressure -> DataSize.Fixed(2)
            ControlChange -> DataSize.Fixed(2)
            // Program change and channel pressure are the only channel messages with a single data
            // byte.
            ProgramChange -> DataSize.Fixed(1)
            ChannelPressure -> DataSize.Fixed(1)
            PitchBendChange -> DataSize.Fixed(2)
            TimecodeQuarterFrame -> DataSize.Fixed(1)
            SongPositionPointer -> DataSize.Fixed(2)
            SongSelect -> DataSize.Fixed(1)
            UndefinedSystemCommonMessage1 -> DataSize.Fixed(0)
            UndefinedSystemCommonMessage2 -> DataSize.Fixed(0)
            TuneRequest -> DataSize.Fixed(0)
            TimingClock -> DataSize.Fixed(0)
            UndefinedSystemRealTimeMessage1 -> DataSize.Fixed(0)
            Start -> DataSize.Fixed(0)
            Continue -> DataSize.Fixed(0)
            Stop -> DataSize.Fixed(0)
            UndefinedSystemRealTimeMessage2 -> DataSize.Fixed(0)
            ActiveSensing -> DataSize.Fixed(0)
            SystemReset -> DataSize.Fixed(0)
            // A system exclusive message's length cannot be told from its status byte, so the
            // parser must find its end another way.
            SystemExclusive -> DataSize.Variable
            EndOfExclusive -> DataSize.Fixed(0)
        }
    
    // The status byte of a MIDI message with this status type.
    // For channel voice messages (e.g. Note On, Note Off), the lower 4 bits (the channel number) are set to 0.
    val statusByte: UByte get() =
        when (this) {
            // Every value here is one that fromByte maps back to the same constant, so statusByte
            // and fromByte round-trip for all 23 kinds.
            NoteOn -> 0x90.toUByte()
            NoteOff -> 0x80.toUByte()
            PolyphonicKeyPressure -> 0xA0.toUByte()
            ControlChange -> 0xB0.toUByte()
            ProgramChange -> 0xC0.toUByte()
            ChannelPressure -> 0xD0.toUByte()
            PitchBendChange -> 0xE0.toUByte()
            TimecodeQuarterFrame -> 0xF1.toUByte()
            SongPositionPointer -> 0xF2.toUByte()
            SongSelect -> 0xF3.toUByte()
            UndefinedSystemCommonMessage1 -> 0xF4.toUByte()
            UndefinedSystemCommonMessage2 -> 0xF5.toUByte()
            TuneRequest -> 0xF6.toUByte()
            TimingClock -> 0xF8.toUByte()
            UndefinedSystemRealTimeMessage1 -> 0xF9.toUByte()
            Start -> 0xFA.toUByte()
            Continue -> 0xFB.toUByte()
            Stop -> 0xFC.toUByte()
            UndefinedSystemRealTimeMessage2 -> 0xFD.toUByte()
            ActiveSensing -> 0xFE.toUByte()
            SystemReset -> 0xFF.toUByte()
            SystemExclusive -> 0xF0.toUByte()
            EndOfExclusive -> 0xF7.toUByte()
        }
    
    // Whether the message is a system real time message
    val isSystemRealTimeMessage: Boolean get() =
        when (this) {
            // These eight are exactly the kinds whose status bytes run from 0xF8 to 0xFF.
            TimingClock -> true
            UndefinedSystemRealTimeMessage1 -> true
            Start -> true
            Continue -> true
            Stop -> true
            UndefinedSystemRealTimeMessage2 -> true
            ActiveSensing -> true
            SystemReset -> true
            else -> false
        }
}
