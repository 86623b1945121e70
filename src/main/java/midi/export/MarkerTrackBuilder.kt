/*
 * Builds one system-exclusive marker at the tick of the last event in a given list.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.smf.F0SysExEvent
import com.dalratix.kotlinmidiparserlib.smf.SMFSysExEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent

class MarkerTrackBuilder {
    /**
     * buildEvents replaces and returns this list, so later addStyleMarker calls grow the returned
     * list too.
     */
    var events = mutableListOf<PositionalTrackEvent>()

    fun addStyleMarker(position: Long) {
        val bb = F0SysExEvent.fromDataWithoutFirstF0(listOf<UByte>(0x43u, 0x60u, 0x7du, 0xf7u))
        val sysExEvent = TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(bb))
        val positionalSysExEvent = PositionalTrackEvent.at(position, sysExEvent)
        events.add(positionalSysExEvent)
    }

    /**
     * Markers added earlier are dropped; only the last element's position is read, so the input
     * must be in tick order.
     */
    fun buildEvents(existingEvents: List<PositionalTrackEvent>): List<PositionalTrackEvent> {
        events = mutableListOf()
        val lastEvent = existingEvents.lastOrNull()
        if (lastEvent != null) {
            addStyleMarker(lastEvent.position)
            return events
        }
        return emptyList()
    }
}
