/*
 * Builds SysEx markers for song sections. It writes a marker when a main section starts, a blank
 * marker when a run of non-main sections begins, an end marker when that run closes, and a fill-in
 * marker at the bar where a main section changes. State lives in fields, so buildEvents resets
 * them, addLeadingEvents sets the opening state, and processTatumInfos feeds each later tatum to
 * handleInfo.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.smf.F0SysExEvent
import com.dalratix.kotlinmidiparserlib.smf.SMFSysExEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.lastSectionUntilFirstMeasure

internal class SectionEventBuilder {
    /**
     * Null means the builder is in a gap of non-main sections; otherwise it holds the main section
     * last marked.
     */
    private var currentSection: SectionType? = null
    private var inGap = false
    private var barMarkerWritten = false
    private var events: MutableList<PositionalTrackEvent> = mutableListOf()
    private var currentBarLine: BarLine = BarLine(0)

    fun buildEvents(
        musicStructure: MusicStructure,
        tickConverter: TickConverter,
        startTick: Long,
        tempoMap: TempoMap,
    ): List<PositionalTrackEvent> {
        // All fields are reset, so one instance can be reused. The list is replaced rather than
        // cleared, so a list returned earlier is left as it was.
        events = mutableListOf()
        currentSection = null
        inGap = false
        currentBarLine = BarLine(0)
        barMarkerWritten = false

        addLeadingEvents(musicStructure, startTick)
        processTatumInfos(musicStructure, tickConverter, startTick, tempoMap)

        return events
    }

    private fun addSectionMarker(tick: Long, sectionCode: UByte) {
        val sysEx = F0SysExEvent.fromDataWithoutFirstF0(
            listOf(0x43u, 0x7Eu, 0x00u, sectionCode, 0x7Fu, 0xF7u)
        )
        events.add(PositionalTrackEvent.at(tick, TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(sysEx))))
    }

    private fun addSectionEndMarker(tick: Long) {
        val sysEx = F0SysExEvent.fromDataWithoutFirstF0(listOf(0x43u, 0x60u, 0x7Au, 0xF7u))
        events.add(PositionalTrackEvent.at(tick, TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(sysEx))))
    }

    private fun addBlankMarker(tick: Long) {
        val sysEx = F0SysExEvent.fromDataWithoutFirstF0(listOf(0x43u, 0x60u, 0x7Du, 0xF7u))
        events.add(PositionalTrackEvent.at(tick, TrackEvent.SysEx.from(SMFSysExEvent.F0Style.from(sysEx))))
    }

    private fun addLeadingEvents(musicStructure: MusicStructure, startTick: Long) {
        val first = musicStructure.lastSectionUntilFirstMeasure
        if (first != null) {
            // The section in force before the first measure decides the opening state: a main
            // section is marked at startTick, while a non-main section or none opens a gap with a
            // blank marker.
            if (first.isMainSection()) {
                addSectionMarker(startTick, first.toSectionCode())
                currentSection = first
            } else {
                addBlankMarker(startTick)
                currentSection = null
                inGap = true
            }
        } else {
            addBlankMarker(startTick)
            currentSection = null
            inGap = true
        }
    }

    private fun processTatumInfos(
        musicStructure: MusicStructure,
        tickConverter: TickConverter,
        startTick: Long,
        tempoMap: TempoMap,
    ) {
        // Only infos after the start of the first measure
        val sectionsInfo = musicStructure.tatumRelatedInfoSequence
            .filter { it.tatum.position > tempoMap.time(MusicalPosition.fromZeroBased(0, 0.0)) }

        // handleInfo runs before the bar line update below, so any fill-in marker it writes uses a
        // bar line from an earlier tatum, not one carried by this tatum.
        for (tatumInfo in sectionsInfo) {
            handleInfo(tatumInfo, tickConverter, startTick)

            val barLine = tatumInfo.barLine
            if (barLine != null) {
                currentBarLine = barLine
                barMarkerWritten = false  // 小節が変わったらリセット
            }
        }
    }

    private fun isSameSection(section: SectionType): Boolean {
        val current = currentSection
        return if (current != null) {
            // In a main section only that same section counts as the same, while in a gap any
            // non-main section does, so a run of non-main sections keeps a single blank marker.
            section.isMainSection() && section == current
        } else {
            !section.isMainSection()
        }
    }

    private fun addBarMarker(section: SectionType, tickConverter: TickConverter, startTick: Long) {
        // No fill-in marker is written while still at bar 0 or when leaving a gap, because this
        // runs before handleInfo updates currentSection.
        if (currentBarLine.index == 0L) return
        if (barMarkerWritten == true) return
        if (currentSection == null) return

        addSectionMarker(
            startTick + tickConverter.positionToTicks(currentBarLine.index, 0.0),
            FillInSection.toFillInSection(section).fillInCode()
        )
        barMarkerWritten = true
    }

    private fun handleInfo(info: TatumRelatedInfo, tickConverter: TickConverter, startTick: Long) {
        val section = info.section ?: return
        if (isSameSection(section)) return

        val tick = startTick + tickConverter.quarterNotesToTicks(info.tatum.position)

        // Events are appended in this order rather than by tick. A fill-in marker sits at its bar
        // start, which can be earlier than the section marker just added.
        if (section.isMainSection()) {
            addSectionMarker(tick, section.toSectionCode())
            addBarMarker(section, tickConverter, startTick)
            if (inGap) {
                addSectionEndMarker(tick)
                inGap = false
            }
            currentSection = section
        } else {
            if (inGap == false) {
                addBlankMarker(tick)
                inGap = true
            }
            currentSection = null
        }
    }
}
