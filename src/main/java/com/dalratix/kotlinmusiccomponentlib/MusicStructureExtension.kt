/*
 * Exposes tatum-based queries and edits of a MusicStructure as extensions, each forwarding to its
 * tatumRelatedInfoSequence. The two returning MusicStructure wrap the sequence's result in a new
 * structure through MusicStructure.from. The rest hand the call straight to the sequence and
 * return its result, or nothing.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinmusiccomponentlib.combination.SectionWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.TimeSignatureWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.UniqueChordWithTatum

fun MusicStructure.tatum(position: Double): Tatum? = tatumRelatedInfoSequence.tatum(position)
fun MusicStructure.tatum(position: Double, matches: (TatumRelatedInfo) -> Boolean): Tatum? = tatumRelatedInfoSequence.tatum(position, matches)
fun MusicStructure.bar(tatum: Tatum): BarLine? = tatumRelatedInfoSequence.bar(tatum)
fun MusicStructure.belongingBeatIndex(position: MusicalPosition): Long = tatumRelatedInfoSequence.belongingBeatIndex(position)
fun MusicStructure.chords(): List<UniqueChordWithTatum> = tatumRelatedInfoSequence.chords()
fun MusicStructure.filteredChords(tempoMap: TempoMapProtocol): List<UniqueChordWithTatum> = tatumRelatedInfoSequence.filteredChords(tempoMap = tempoMap)
fun MusicStructure.filteredTimeSignature(): List<TimeSignatureWithTatum> = tatumRelatedInfoSequence.filteredTimeSignature()
val MusicStructure.allTatums: List<Tatum>
    get() = tatumRelatedInfoSequence.allTatums
val MusicStructure.firstKey: Key
    get() = tatumRelatedInfoSequence.firstKey
// firstKey in the call forms the chord edit and karaoke code uses
@JvmName("firstKeyOf") fun MusicStructure.getFirstKey(): Key = firstKey
@JvmName("firstKeyOfStructure") fun getFirstKey(structure: MusicStructure): Key = structure.firstKey
val MusicStructure.firstTimeSignature: TimeSignature?
    get() = tatumRelatedInfoSequence.firstTimeSignature
val MusicStructure.lastChordUntilFirstMeasure: UniqueChord?
    get() = tatumRelatedInfoSequence.lastChordUntilFirstMeasure
val MusicStructure.lastSectionUntilFirstMeasure: SectionType?
    get() = tatumRelatedInfoSequence.lastSectionUntilFirstMeasure
val MusicStructure.shiftMeasurePositionRange: ClosedRange<Long>
    get() = tatumRelatedInfoSequence.shiftMeasurePositionRange
fun MusicStructure.info(position: Double): TatumRelatedInfo? = tatumRelatedInfoSequence.info(position)
fun MusicStructure.initializeChords() {tatumRelatedInfoSequence.initializeChords()}
fun MusicStructure.initializeSecions() {tatumRelatedInfoSequence.initializeSecions()}
fun MusicStructure.numberOfBeats(position: MusicalPosition): Long = tatumRelatedInfoSequence.numberOfBeats(position)
fun MusicStructure.removeSecton(tatum: Tatum) {tatumRelatedInfoSequence.removeSecton(tatum)}
fun MusicStructure.replace(key: Key, tatum: Tatum) {tatumRelatedInfoSequence.replace(key, tatum)}
fun MusicStructure.replaceChords(chords: List<UniqueChordWithTatum>) {tatumRelatedInfoSequence.replaceChords(chords)}
fun MusicStructure.replaceSections(sections: List<SectionWithTatum>) {tatumRelatedInfoSequence.replaceSections(sections)}
/**
 * Passes modifier to infoModified and returns a new MusicStructure built from that sequence and
 * this structure's length.
 */
fun MusicStructure.sequenceModified(modifier: (TatumRelatedInfo) -> TatumRelatedInfo): MusicStructure = MusicStructure.from(tatumRelatedInfoSequence.infoModified(modifier), length)
/**
 * beatCount goes to the sequence's shiftMeasurePosition, and the result is rebuilt into a new
 * MusicStructure carrying this structure's length and lyric.
 */
fun MusicStructure.shiftMeasurePosition(beatCount: Long): MusicStructure = MusicStructure.from(tatumRelatedInfoSequence.shiftMeasurePosition(beatCount), length, lyric)
