/*
 * Wraps a MIDI parser so that active-sensing, timing-clock and SysEx events each reach one
 * replaceable callback, and all other events are dropped.
 */
package app.firmware

import com.dalratix.kotlinmidiparserlib.midi.MIDIEvent
import com.dalratix.kotlinmidiparserlib.midi.Parser

internal class MidiParserCallbacks : MidiParserListener {
    private val parser = Parser()
    var sysExCallback: ((List<UByte>) -> Unit)? = null
        private set
    var activeSensingCallback: (() -> Unit)? = null
        private set
    var timingClockCallback: (() -> Unit)? = null
        private set

    init {
        // The callback fields are read each time an event is parsed, so a callback set after
        // construction still applies. A null callback drops its event.
        parser.notifier.eventParsed = {
            when (it) {
                is MIDIEvent.ActiveSensing -> activeSensingCallback?.invoke()
                is MIDIEvent.TimingClock -> timingClockCallback?.invoke()
                is MIDIEvent.SystemExclusive -> sysExCallback?.invoke(it.rawValue.rawData)
                else -> Unit
            }
        }
    }

    /**
     * Each setter replaces any earlier callback; only one listener per event kind is kept.
     */
    override fun setSysExCallback(callback: (List<UByte>) -> Unit) {
        sysExCallback = callback
    }

    override fun setActiveSensingCallback(callback: () -> Unit) {
        activeSensingCallback = callback
    }

    override fun setTimingClockCallback(callback: () -> Unit) {
        timingClockCallback = callback
    }

    override fun input(data: List<UByte>) {
        parser.input(data)
    }
}
