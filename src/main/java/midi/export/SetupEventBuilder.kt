/*
 * Builds the control events that open an exported track: two system-exclusive events, time and key
 * signatures, an optional tempo, and raw sequencer-specific meta events. buildOpeningEvents puts
 * everything at tick 0. buildRestartEvents adds a fixed 4/4 lead-in bar and, at its end, the
 * structure's own time signature and a closing system-exclusive event. Each helper returns one
 * PositionalTrackEvent at the tick it is given.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.smf.F0SysExEvent
import com.dalratix.kotlinmidiparserlib.smf.SMFSysExEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.KeySignature
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEvent
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SetTempo
import com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature
import com.dalratix.kotlinmidiparserlib.smf.metaevents.UnknownMetaEvent
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.firstKey
import com.dalratix.kotlinmusiccomponentlib.firstTimeSignature

class SetupEventBuilder {
    /**
     * All events sit at tick 0, so list order alone decides their order; the 4/4 fallback is used
     * only when the structure has no first time signature.
     */
    fun buildOpeningEvents(musicStructure: MusicStructure, ticksPerQuarter: Long): List<PositionalTrackEvent> {
        val ret = mutableListOf<PositionalTrackEvent>()
        ret.add(gmSystemOnEvent(0L))
        ret.add(xgResetEvent(0L))
        val timeSignatureZero = firstTimeSignatureEvent(0L, musicStructure)
        if (timeSignatureZero != null) {
            ret.add(timeSignatureZero)
        } else {
            ret.add(timeSignatureEvent(0L, 4L, 4L))
        }
        ret.add(keySignatureEvent(0L, musicStructure.firstKey))
        val theTempoEvent = tempoEvent(0L, musicStructure)
        if (theTempoEvent != null) {
            ret.add(theTempoEvent)
        }
        ret.add(markerEvent(0L, 0x01u, 0x02u))
        return ret
    }

    /**
     * Lays out a 4/4 lead-in bar before the music: at 480 ticks per quarter, the structure's own
     * time signature and the style end go at 4 × 480 = 1920, so the returned list is already in
     * tick order.
     */
    fun buildRestartEvents(musicStructure: MusicStructure, ticksPerQuarter: Long): List<PositionalTrackEvent> {
        val ret = mutableListOf<PositionalTrackEvent>()
        ret.add(gmSystemOnEvent(0L))
        ret.add(xgResetEvent(0L))
        ret.add(timeSignatureEvent(0L, 4L, 4L))
        ret.add(keySignatureEvent(0L, musicStructure.firstKey))
        val theTempoEvent = tempoEvent(0L, musicStructure)
        if (theTempoEvent != null) {
            ret.add(theTempoEvent)
        }
        ret.add(styleEvent(0L, styleValue = 0x01u))
        ret.add(markerEvent(0L, 0x01u, 0x02u))
        // Skipped when the structure has none, leaving the 4/4 from tick 0 in force.
        val firstTimeSignature = firstTimeSignatureEvent(ticksPerQuarter * 4, musicStructure)
        if (firstTimeSignature != null) {
            ret.add(firstTimeSignature)
        }
        ret.add(styleEndEvent(ticksPerQuarter * 4))
        return ret
    }

    fun gmSystemOnEvent(position: Long): PositionalTrackEvent {
        // The data omits the leading F0 and ends with F7; every system-exclusive helper here uses
        // this same shape.
        val bb = F0SysExEvent.fromDataWithoutFirstF0(listOf<UByte>(0x7eu, 0x7fu, 0x09u, 0x01u, 0xf7u))
        val sysExEvent = TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(bb))
        return PositionalTrackEvent.at(position, sysExEvent)
    }

    fun markerEvent(position: Long, value1: UByte, value2: UByte): PositionalTrackEvent {
        // Raw meta bytes: FF, type 7F, then a length byte that must equal the count of bytes after
        // it, 5 here.
        val metaEvent = UnknownMetaEvent.from(mutableListOf(0xffu, 0x7fu, 0x05u, 0x43u, 0x7bu, 0x0cu, value1, value2))
        return PositionalTrackEvent.at(
            position,
            TrackEvent.Meta.from(MetaEvent.Unknown.from(metaEvent))
        )
    }

    fun keySignatureEvent(position: Long, key: Key): PositionalTrackEvent {
        val num1 = KeySignatureCodes.accidentalCount(key.keySignature)
        val mode = KeyModeMapper.toSmfMode(KeySignature.Mode, key.type)
        val keySignature = KeySignature(num1, mode)
        return PositionalTrackEvent.at(
            position,
            TrackEvent.Meta.from(MetaEvent.KeySignature.from(keySignature))
        )
    }

    fun styleEvent(position: Long, styleValue: UByte): PositionalTrackEvent {
        // The length byte is 6 for the six bytes after it, the last being styleValue; change both
        // together.
        val metaEvent =
            UnknownMetaEvent.from(mutableListOf(0xffu, 0x7fu, 0x06u, 0x43u, 0x73u, 0x0au, 0x00u, 0x04u, styleValue))
        return PositionalTrackEvent.at(
            position,
            TrackEvent.Meta.from(MetaEvent.Unknown.from(metaEvent))
        )
    }

    fun styleEndEvent(position: Long): PositionalTrackEvent {
        val bb = F0SysExEvent.fromDataWithoutFirstF0(listOf<UByte>(0x43u, 0x60u, 0x7au, 0xf7u))
        val sysExEvent = TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(bb))
        return PositionalTrackEvent.at(position, sysExEvent)
    }

    fun tempoEvent(position: Long, musicStructure: MusicStructure): PositionalTrackEvent? {
        // Counts tatum entries that carry a beat; e.g. 120 such entries with length 60.0 give 120
        // / (60.0 / 60.0) = 120.0.
        val ticks = musicStructure.tatumRelatedInfoSequence
            .mapNotNull(TatumBeatMapper)
            .count()
        // With no beats there is nothing to divide, so null is returned and callers omit the tempo
        // event.
        if (0 < ticks) {
            val tempo = SetTempo(ticks.toDouble() / (musicStructure.length / 60.0))
            return PositionalTrackEvent.at(
                position,
                TrackEvent.Meta.from(MetaEvent.SetTempo.from(tempo))
            )
        }
        return null
    }

    fun timeSignatureEvent(
        position: Long,
        numerator: Long,
        denominator: Long
    ): PositionalTrackEvent {
        val timeSignature = TimeSignature(numerator, denominator, 24L, 8L)
        return PositionalTrackEvent.at(
            position,
            TrackEvent.Meta.from(MetaEvent.TimeSignature.from(timeSignature))
        )
    }

    fun firstTimeSignatureEvent(position: Long, musicStructure: MusicStructure): PositionalTrackEvent? {
        // Returns null when the structure has no first time signature, letting each caller pick a
        // fallback or skip it.
        val timeSignature = musicStructure.firstTimeSignature ?: return null
        return timeSignatureEvent(
            position, timeSignature.numerator, timeSignature.denominator
        )
    }

    fun xgResetEvent(position: Long): PositionalTrackEvent {
        // Same system-exclusive shape as gmSystemOnEvent: no leading F0, trailing F7.
        val data = listOf<UByte>(0x43u, 0x10u, 0x4cu, 0x00u, 0x00u, 0x7eu, 0x00u, 0xf7u)
        val bb = F0SysExEvent.fromDataWithoutFirstF0(data)
        val sysExEvent = TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(bb))
        return PositionalTrackEvent.at(position, sysExEvent)
    }
}
