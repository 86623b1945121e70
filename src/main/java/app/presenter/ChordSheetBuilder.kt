/*
 * Turns a music structure's tatum sequence into the sorted bar list of a chord chart. buildLines
 * walks every tatum in order, and its helpers share the mutable headChord, section and beatsPerBar
 * fields, so each tatum sees values carried forward from earlier ones. Those fields are reset at
 * the start of each call. The per-tatum entries are then grouped by bar, and each group becomes
 * one ChordBarState with a renumbered bar index.
 */
package app.presenter

import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.KaraokeEvent
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinmusiccomponentlib.firstKey

import app.autofire.realtimeKeysAction
import app.autofire.sstInRealtimeAction
import app.autofire.syllableChordInRealtimeAction
import app.action2.ChordBarState
import app.action2.ChordBeatState
import app.action2.ChordChartState
import app.action2.ChordSection
import app.action2.SPAction

/** Builds the chord sheet state from music structure data. */
class ChordSheetBuilder {

    /**
     * Last chord seen while walking the sequence; a beat shows a chord only when it differs from
     * this one.
     */
    private var headChord: UniqueChord? = null
    /**
     * Section in effect at the current tatum; Ending markers and repeats of the current section
     * leave it unchanged.
     */
    private var section: SectionType? = null
    /**
     * Beat count of the most recent time signature, carried forward to bar lines that have none;
     * starts at 4.
     */
    private var beatsPerBar: Long = 4

    fun buildResult(
        structure: MusicStructure?,
        map: TempoMap?,
        isEnglish: Boolean,
        sameKey: Boolean,
        isInitialAnalysis: Boolean?,
        mode: Long?,
        tonic: Long,
        capo: Long
    ): ChordChartState {
        if (structure == null) return emptyResult()
        val seq = structure.tatumRelatedInfoSequence
        val lines = buildLines(isEnglish, isInitialAnalysis, mode, seq, map!!, capo, structure.firstKey)
        // Lyrics count only when sameKey is true and at least one bar joined a non-empty lyric.
        val hasLyrics = sameKey && lines.any { !it.lyric.isNullOrEmpty() }
        return ChordChartState(
            chordBars = lines,
            hasLyrics = hasLyrics,
            showRealtimeKeys = SPAction.realtimeKeysAction(),
            showSyllableChordInRealtime = SPAction.syllableChordInRealtimeAction(),
            showSSTInRealtime = SPAction.sstInRealtimeAction(),
            effectiveTonic = tonic
        )
    }

    private fun emptyResult() = ChordChartState(
        allBarData = emptyList(), beatCount = 0
    )

    private fun buildLines(
        isEnglish: Boolean,
        isInitialAnalysis: Boolean?,
        mode: Long?,
        seq: TatumRelatedInfoSequence,
        map: TempoMap,
        capo: Long,
        key: Key
    ): List<ChordBarState> {
        headChord = null
        section = null
        beatsPerBar = 4
        // Arguments are evaluated in order, so buildBeat updates headChord before chordOrDefault
        // reads it, and a bar line with a chord change reports the new chord. Tatums outside any
        // bar get a BarLine with index -1.
        val barBeatEntries = seq.mapIndexed { index, element ->
            val bar = seq.bar(element.tatum) ?: BarLine(-1L)
            BarAndBeats(
                bar = bar,
                beat = buildBeat(index.toLong(), seq, map, capo, key, bar.index, isEnglish),
                lyric = lyricText(seq[index]),
                headChord = chordOrDefault(seq[index]),
                timeSignatureNumerator = readNumerator(seq[index])
            )
        }.toList()

        // An explicit isInitialAnalysis wins; when it is null, a mode of -1 stands in for true.
        val rejectMergeIfEnd = isInitialAnalysis ?: (mode == -1L)

        // Sorting first makes groupBy keep bars in ascending index order.
        val groupedEntries = barBeatEntries
            .sortedBy { it.bar.index }
            .groupBy { it.bar }
            .mapValues { (_, entries) -> entries.map { it.copy() } }

        // In English mode bar 0 is dropped, matching adjustIndex, which shifts English indices
        // down by one.
        val filteredGroups = groupedEntries.filterNot { (bar, _) ->
            isEnglish && bar.index == 0L
        }

        val barStates = filteredGroups.map { (bar, entries) ->
            val chord = entries.first { it.headChord != null }.headChord!!
            val numerator = entries.first { it.timeSignatureNumerator != null }.timeSignatureNumerator!!
            val adjustedIndex = adjustIndex(bar.index, isEnglish, rejectMergeIfEnd)

            // Beats with neither a chord change nor a section are left out, though their lyrics
            // are still joined below.
            val visibleEntries = entries.filter { it.beat?.chord != null || it.beat?.section != null }
            val beats = visibleEntries.map { it.beat!! }
            val chordInfo = toChordInfo(chord, capo, key)
            // Runs of spaces are collapsed and the ends trimmed, so the fragments "Hi", " ", " "
            // and "you " become "Hi you".
            val lyricText = entries.joinToString("") { it.lyric }.replace(" +".toRegex(), " ").trim()

            ChordBarState(
                barNumber = adjustedIndex,
                beatCount = numerator,
                beats = beats,
                headChord = chordInfo,
                timeSignatureNumerator = numerator,
                lyric = lyricText
            )
        }

        return barStates.sortedBy { it.barNumber }
    }

    /** Converts a bar index to the displayed bar number. */
    private fun adjustIndex(index: Long, isEnglish: Boolean, isInitialAnalysis: Boolean): Long {
        val adjusted = if (isEnglish) index - 1 else index
        // The flag passed here is rejectMergeIfEnd. When it is true, index 0 maps to -1 and other
        // indices keep their value, so English bar 1 becomes -1. Otherwise numbering is one-based:
        // English bar 3 becomes 2 and then 3, and non-English bar 0 becomes 1.
        return if (isInitialAnalysis) {
            if (adjusted == 0L) -1 else adjusted
        } else {
            adjusted + 1
        }
    }

    /** Build a beat state for a tatum index. Returns null for tatums without bar line, chord or section. */
    private fun buildBeat(
        index: Long,
        seq: TatumRelatedInfoSequence,
        map: TempoMap,
        capo: Long,
        key: Key,
        barIndex: Long,
        isEnglish: Boolean
    ): ChordBeatState? {
        val info = seq[index.toInt()]
        if (info.barLine == null && info.chord == null && info.section == null) return null

        val newHeadChord = updateHeadChord(info.chord)
        // The header is flagged at the first bar, which is bar 1 in English mode because bar 0 is
        // dropped there, and bar 0 otherwise. A null result means no section and no header.
        val (chordSection, showSection) = resolveSection(info, seq, if (isEnglish) barIndex == 1L else barIndex == 0L) ?: (null to false)
        val position = map.musicalPosition(info.tatum.position).zeroBasedBeat
        val newChordInfo = newHeadChord?.let { toChordInfo(it, capo, key) }

        return ChordBeatState(
            beatNumber = position,
            isDisplaySection = showSection,
            chord = newChordInfo,
            section = chordSection
        )
    }

    /** Returns the display chord, or null if the tatum has no bar line. */
    private fun chordOrDefault(info: TatumRelatedInfo): UniqueChord? = when (info.barLine) {
        // Tatums without a bar line give null, which lets buildLines take the bar's chord from its
        // bar-line entry. Before any chord has been seen, C with noChord is used.
        null -> null
        else -> headChord ?: UniqueChord(UniqueNoteName.C, ChordType.noChord, null)
    }

    /** Concatenate karaoke event text for a tatum into a single string. */
    private fun lyricText(info: TatumRelatedInfo): String =
        info.karaokeEvents?.fold("") { acc, event ->
            acc + when (event) {
                is KaraokeEvent.WipedLyric -> event.rawValue.lyric
                is KaraokeEvent.UnWipedLyric -> event.rawValue
                // Line breaks, page breaks, spaces and tabs each become one space, which
                // buildLines later collapses.
                KaraokeEvent.NewLine,
                KaraokeEvent.NewPage,
                KaraokeEvent.Space,
                KaraokeEvent.Tab -> " "
            }
        } ?: ""

    /** Resolve the section shown at this tatum. Returns null if nothing should be rendered. */
    private fun resolveSection(
        info: TatumRelatedInfo,
        seq: TatumRelatedInfoSequence,
        atStart: Boolean
    ): Pair<ChordSection?, Boolean>? {
        if (info.barLine == null && info.section == null) return null
        // Style of the section already in effect, used whenever no new section starts here.
        val style = section?.sectionStyle() ?: ChordSection.SectionNone

        // Resolve effective section type and whether to render a section header.
        val type = info.section ?: return style to atStart
        if (type == section) {
            // Same section as before — only render at bar start
            return if (info.barLine != null) style to atStart else null
        }

        return when (type) {
            SectionType.Intro -> {
                // An Intro marker takes the first later regular section. If that section is
                // already current, the marker acts like a repeat. Otherwise it becomes current and
                // its header is shown.
                val resolved = sectionAt(info.tatum, seq)
                if (resolved == section) {
                    if (info.barLine != null) style to atStart else null
                } else {
                    section = resolved
                    val newStyle = resolved?.sectionStyle() ?: ChordSection.SectionNone
                    newStyle to true
                }
            }
            // Ending never changes the current section; it reports the current style only at bar
            // lines.
            SectionType.Ending -> if (info.barLine != null) style to atStart else null
            else -> {
                // New section type — render and update state
                section = type
                val newStyle = type.sectionStyle()
                newStyle to true
            }
        }
    }

    /** Returns the section of the first later tatum whose section is neither Intro nor Ending. */
    private fun sectionAt(tatum: Tatum, seq: TatumRelatedInfoSequence): SectionType? =
        seq.firstOrNull { t ->
            tatum.index < t.tatum.index &&
                t.section != null &&
                t.section != SectionType.Intro &&
                t.section != SectionType.Ending
        }?.section

    /** Returns updated headChord if chord changed; null if nothing new. */
    private fun updateHeadChord(chord: UniqueChord?): UniqueChord? {
        chord ?: return null
        val current = headChord
        // isSameChord decides equality, so a repeated equivalent chord returns null and its beat
        // shows no chord.
        if (current != null && isSameChord(chord, current)) return null
        headChord = chord
        return chord
    }

    /**
     * Extract the beat count from the time signature at this tatum, or null if no bar.
     * Without a time signature the last known beat count is returned.
     */
    private fun readNumerator(info: TatumRelatedInfo): Long? {
        info.barLine ?: return null
        // For example, a 3/4 signature sets beatsPerBar to 3, and later bar lines without a
        // signature also report 3.
        val ts = info.timeSignature ?: return beatsPerBar
        beatsPerBar = ts.numerator
        return ts.numerator
    }

    /**
     * Holds one entry per tatum. headChord and timeSignatureNumerator are non-null only at bar
     * lines, and beat is null for tatums with no bar line, chord or section.
     */
    private data class BarAndBeats(
        val bar: BarLine,
        val beat: ChordBeatState?,
        val lyric: String,
        val headChord: UniqueChord?,
        val timeSignatureNumerator: Long?
    )
}
