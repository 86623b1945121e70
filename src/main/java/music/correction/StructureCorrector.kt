/*
 * Rebuilds a MusicStructure from correction inputs: barline and time-signature results, an
 * optional measure shift, the key, chords, sections and the lyric. applyCorrections runs these
 * steps in a fixed order, and chords and sections share one pattern. A source list is chosen by
 * priority, user edits are laid over it one tatum at a time, and the per-tatum list is collapsed
 * into change points. Those change points are then written back into the structure. Chords and
 * sections are merged from copies of the structure, so each merge can still read the values the
 * structure held before the write-back.
 */
package music.correction

import app.ralrerix.OptionalSectionWithTatum
import app.ralrerix.OptionalUniqueChordWithTatum
import app.ralrerix.OptionalUserChordEdit
import app.ralrerix.OptionalUserSectionEdit
import app.ralrerix.UserChordEditType as UserChordEdit2
import app.ralrerix.apply
import app.ralrerix.mapChordsToTatums
import app.ralrerix.mapTatumsToSections
import app.ralrerix.pairTatums
import app.ralrerix.toSectionsWithTatums
import app.ralrerix.toUniqueChords

import com.dalratix.kotlinaccellib.BarlineCorrectorResult
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.allTatums
import com.dalratix.kotlinmusiccomponentlib.initializeChords
import com.dalratix.kotlinmusiccomponentlib.initializeSecions
import com.dalratix.kotlinmusiccomponentlib.replace
import com.dalratix.kotlinmusiccomponentlib.replaceChords
import com.dalratix.kotlinmusiccomponentlib.replaceSections
import com.dalratix.kotlinmusiccomponentlib.sequenceModified
import com.dalratix.kotlinmusiccomponentlib.shiftMeasurePosition
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.SectionWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.UniqueChordWithTatum

// Applies barline, measure shift, key, chord, section and lyric corrections to a music structure.
class StructureCorrector {

    /**
     * The structure must have at least one tatum, because elementAt(0) throws on an empty
     * sequence. Chord merging runs before section merging, but neither reads the other's output.
     */
    fun applyCorrections(
        mahaMusicStructure: MusicStructure,
        key: Key,
        result: ChordAndKeyCorrectorResult?,
        barlineResult: BarlineCorrectorResult?,
        chords: List<ChordWithTatum>?,
        userChordEdits: Map<Tatum, UserChordEdit2>,
        sections: List<SectionWithRange>?,
        userSectionEdits: Map<Tatum, SectionType>,
        measureShift: Long?,
        lyric: String?,
    ): MusicStructure {
        // Barlines are matched against the tatums before the shift, so barlineResult must use the
        // unshifted tatums.
        val fixedMusicStructure = applyBarlines(mahaMusicStructure, barlineResult)
            .shiftMeasure(measureShift)
        // The key is handed to replace together with the first tatum of the barline-corrected,
        // shifted sequence.
        fixedMusicStructure.replace(
            key,
            fixedMusicStructure.tatumRelatedInfoSequence.elementAt(0).tatum
        )

        // chords and sections are merged on copies, then written back into the structure
        val combinedUniqueChords = mergeChords(
            structure = fixedMusicStructure.copy(),
            key = key,
            result = result?.copy(),
            chords = chords?.toList(),
            userChordEdits = userChordEdits.toMap(),
        )
        // mergeChords received a copy taken before this reset, so the structure's existing chords
        // could still act as its fallback source.
        fixedMusicStructure.initializeChords()
        fixedMusicStructure.replaceChords(combinedUniqueChords)

        // sections
        val collapsedSections = mergeSections(
            structure = fixedMusicStructure.copy(),
            sections = sections?.toList(),
            userSectionEdits = userSectionEdits.toMap(),
        )
        // The copy given to mergeSections was taken after the chords were written. mergeSections
        // reads only sections, so the order between the two does not affect its result.
        fixedMusicStructure.initializeSecions()
        fixedMusicStructure.replaceSections(collapsedSections)

        // The lyric is assigned even when it is null.
        fixedMusicStructure.lyric = lyric
        return fixedMusicStructure
    }

    /**
     * Each tatum takes the first result element whose tatum matches it. A tatum with no match gets
     * null passed for both barLine and timeSignature. The lookup scans the result list once for
     * every tatum.
     */
    fun applyBarlines(
        structure: MusicStructure,
        result: BarlineCorrectorResult?,
    ): MusicStructure {
        // A null result returns the same instance, unchanged.
        if (result == null) return structure

        return structure.sequenceModified { info ->
            val element = result.elements.firstOrNull {
                it.tatum == info.tatum
            }

            info.replaced(barLine = element?.barline)
                .replaced(timeSignature = element?.timeSignature)
        }
    }

    // Chord corrections win over the corrector result, which wins over the structure's own chords;
    // user edits are then applied on top.
    fun mergeChords(
        structure: MusicStructure,
        key: Key,
        result: ChordAndKeyCorrectorResult?,
        chords: List<ChordWithTatum>?,
        userChordEdits: Map<Tatum, UserChordEdit2>,
    ): List<UniqueChordWithTatum> {
        val allTatums = structure.allTatums
        val currentChords = extractChordInfo(structure)
        val resultChords = correctChordsFromResult(
            tatumStart = allTatums,
            key = key,
            result = result
        )
        val chordCorr = buildChordCorrections(
            tatumStart = allTatums,
            key = key,
            chords = chords,
        )
        val userEdits = chordEditsToTatums(allTatums, userChordEdits)

        // Source priority: explicit chords, then the corrector result, then the structure's own
        // chords. The first of these that is non-null wins, even when it is an empty list.
        val chordStartInfo = chordCorr ?: resultChords ?: currentChords

        // userEdits is computed either way, but it is used only when at least one edit exists.
        val newChords = if (userChordEdits.isEmpty()) {
            chordStartInfo
        } else {
            combineChords(
                userEdits = userEdits,
                chords = chordStartInfo,
            )
        }

        // The merged list holds an entry for every tatum. Collapsing it keeps only the tatums
        // where the chord changes.
        val combinedUniqueChords = newChords.collapseChords()
        return combinedUniqueChords
    }

    /**
     * Null entries are skipped and do not reset currentChord, so A, null, A keeps only the first
     * A. Example: t0 A, t1 A, t2 null, t3 B, t4 A gives [t0 A, t3 B, t4 A].
     */
    fun List<OptionalUniqueChordWithTatum>.collapseChords(): List<UniqueChordWithTatum> {
        val collapsedChords = mutableListOf<UniqueChordWithTatum>()
        var currentChord: UniqueChord? = null
        forEach {
            val chordWithTatum = it.uniqueChord?.let { chord ->
                if (chord == currentChord) {
                    // return@forEach leaves the lambda for this element only and moves on to the
                    // next one.
                    return@forEach
                }
                currentChord = chord
                return@let UniqueChordWithTatum.from(it.tatum, chord)
            }
            if (chordWithTatum != null) {
                collapsedChords.add(chordWithTatum)
            }
        }
        return collapsedChords
    }

    /**
     * Sections collapse by the same rule as chords. A repeated type is dropped even across null
     * gaps, so Verse, null, Verse keeps only the first Verse.
     */
    fun List<OptionalSectionWithTatum>.collapseSections(): List<SectionWithTatum> {
        val collapsedSections = mutableListOf<SectionWithTatum>()
        var currentSection: SectionType? = null
        forEach {
            val sectionWithTatum = it.section?.let { chord ->
                if (chord == currentSection) {
                    return@forEach
                }
                currentSection = chord
                return@let SectionWithTatum.from(it.tatum, chord)
            }
            if (sectionWithTatum != null) {
                collapsedSections.add(sectionWithTatum)
            }
        }
        return collapsedSections
    }

    /**
     * The two lists are zipped by index, so they must be aligned tatum for tatum, and the output
     * length is the shorter of the two. The tatum always comes from the user edit.
     */
    fun combineChords(
        userEdits: List<OptionalUserChordEdit>,
        chords: List<OptionalUniqueChordWithTatum>
    ): List<OptionalUniqueChordWithTatum> {
        var currentChord: UniqueChord? = null

        return userEdits.zip(chords).map { (userEdit, chordInfo) ->
            val edit = userEdit.type

            if (edit == null) {
                // With no edit, a non-null chord becomes the carried chord, and a null chord
                // repeats the last carried one. Example: chords C, null, G with no edits give C,
                // C, G.
                chordInfo.uniqueChord?.let { currentChord = it }
                OptionalUniqueChordWithTatum.from(userEdit.tatum, currentChord)
            } else {
                // The edit is applied to the carried chord, not to this tatum's own chord, which
                // is ignored here. The result then carries forward to later tatums whose chord is
                // null.
                val newChord = edit.apply(target = currentChord)
                currentChord = newChord
                OptionalUniqueChordWithTatum.from(userEdit.tatum, newChord)
            }
        }
    }

    fun mergeSections(
        structure: MusicStructure,
        sections: List<SectionWithRange>?,
        userSectionEdits: Map<Tatum, SectionType>,
    ): List<SectionWithTatum> {
        val tatumStart = structure.allTatums
        val currentSections = extractSectionInfo(
            structure = structure
        )

        val resultSections = buildSectionCorrections(
            musicStructure = structure,
            sections = sections,
        )

        val userEdits = sectionEditsToTatums(
            tatumStart = tatumStart,
            sectionEdits = userSectionEdits,
        )
        // Sections built from the sections argument replace the structure's existing sections.
        // When that argument is null, the existing ones are kept.
        val combined = resultSections ?: currentSections

        val newSections = if (userSectionEdits.isEmpty()) {
            combined
        } else {
            combineSections(
                userEdits = userEdits,
                sections = combined,
            )
        }
        return newSections.collapseSections()
    }

    fun combineSections(
        userEdits: List<OptionalUserSectionEdit>,
        sections: List<OptionalSectionWithTatum>
    ): List<OptionalSectionWithTatum> {
        var currentSection: SectionType? = null

        // The lists are zipped by index, as in combineChords. An edit sets the section type
        // directly, and the type carries forward until a tatum with a non-null section or another
        // edit.
        return userEdits.zip(sections).map { (userEdit, sectionInfo) ->
            val edit = userEdit.sectionType

            if (edit == null) {
                sectionInfo.section?.let { currentSection = it }
                OptionalSectionWithTatum.from(userEdit.tatum, currentSection)
            } else {
                currentSection = edit
                OptionalSectionWithTatum.from(userEdit.tatum, edit)
            }
        }
    }

    /**
     * Produces one entry per tatum, in sequence order, and the chord may be null.
     */
    fun extractChordInfo(structure: MusicStructure): List<OptionalUniqueChordWithTatum> {
        return structure.tatumRelatedInfoSequence
            .map { OptionalUniqueChordWithTatum.from(it.tatum, it.chord) }
            .toList()
    }

    fun correctChordsFromResult(
        tatumStart: List<Tatum>,
        key: Key,
        result: ChordAndKeyCorrectorResult?,
    ): List<OptionalUniqueChordWithTatum>? {
        // A null result returns null, which lets mergeChords fall through to the structure's own
        // chords.
        return result?.toUniqueChords(key = key)
    }

    fun buildChordCorrections(
        tatumStart: List<Tatum>,
        key: Key,
        chords: List<ChordWithTatum>?,
    ): List<OptionalUniqueChordWithTatum>? {
        // Each chord is converted to a UniqueChord under the given key, then spread over
        // tatumStart by mapChordsToTatums. A null list gives null.
        return chords?.map {
            UniqueChordWithTatum.from(it.tatum, UniqueChord.fromChord(it.chord, key = key))
        }?.mapChordsToTatums(tatumStart)
    }

    fun chordEditsToTatums(
        allTatums : List<Tatum>,
        editedChords: Map<Tatum, UserChordEdit2>,
    ): List<OptionalUserChordEdit> {
        // Produces one OptionalUserChordEdit for each tatum/edit pair returned by pairTatums over
        // allTatums.
        return editedChords.pairTatums(allTatums).map {
            OptionalUserChordEdit.from(tatum = it.first, type = it.second)
        }
    }

    /**
     * Mirrors extractChordInfo for sections, giving one entry per tatum with a possibly null
     * section.
     */
    fun extractSectionInfo(structure: MusicStructure): List<OptionalSectionWithTatum> {
        return structure.tatumRelatedInfoSequence
            .map { OptionalSectionWithTatum.from(it.tatum, it.section) }
            .toList()
    }

    // drops consecutive duplicate sections, then maps the remaining ones onto the structure's tatums
    fun buildSectionCorrections(
        musicStructure: MusicStructure,
        sections: List<SectionWithRange>?,
    ): List<OptionalSectionWithTatum>? {
        return sections?.toSectionsWithTatums(musicStructure = musicStructure)?.let {
            parsedSections ->
            parsedSections.fold(emptyList<SectionWithTatum>()) { kept, section ->
                if (kept.lastOrNull()?.section == section.section) kept else kept + listOf(section)
            }
        }?.let {
            // The kept change points are spread back onto every tatum of the structure. This
            // produces the per-tatum shape that combineSections zips against.
            it.mapTatumsToSections(allTatums = musicStructure.allTatums)
        }
    }

    fun sectionEditsToTatums(
        tatumStart: List<Tatum>,
        sectionEdits: Map<Tatum, SectionType>,
    ): List<OptionalUserSectionEdit> {
        // Produces one OptionalUserSectionEdit for each tatum/type pair returned by pairTatums
        // over tatumStart.
        return sectionEdits.pairTatums(tatumStart).map {
            OptionalUserSectionEdit.create(tatum = it.first, type = it.second)
        }
    }

    /**
     * A null shift returns the receiver itself. Any other value, including zero, is passed to
     * shiftMeasurePosition as a beat count.
     */
    fun MusicStructure.shiftMeasure(shift: Long?): MusicStructure {
        return when {
            shift != null -> shiftMeasurePosition(beatCount = shift)
            else -> this
        }
    }
}
