package app.firmware

/**
 * Parses raw MIDI input and calls back for SysEx, Active Sensing and Timing Clock.
 */
interface MidiParserListener {
    fun setSysExCallback(callback: (List<UByte>) -> Unit)

    fun setActiveSensingCallback(callback: () -> Unit)

    fun setTimingClockCallback(callback: () -> Unit)

    fun input(data: List<UByte>)
}
