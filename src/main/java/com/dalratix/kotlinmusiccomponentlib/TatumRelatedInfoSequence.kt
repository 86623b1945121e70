/*
 * Holds an ordered list of TatumRelatedInfo entries, one per tatum, and a MusicalPositionMap that
 * is rebuilt from that list by construction, append and update. Construction, append and update
 * all enforce the same rules: tatum indices run 0, 1, 2, … with no gaps, positions never decrease,
 * and the first entry carries a key. Editing helpers find an entry by its tatum, swap one field
 * via replaced, and pass the result through update so the checks run again. Serialization goes
 * through the companion object, which writes the list as one element and rebuilds the instance on
 * decode.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinmusiccomponentlib.combination.SectionWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.TimeSignatureWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.UniqueChordWithTatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableMutableListOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The companion object is the custom serializer, so encoding and decoding go through serialize and
 * deserialize below.
 */
@Serializable(with = TatumRelatedInfoSequence.Companion::class)
data class TatumRelatedInfoSequence private constructor(private var _infos : DeepCopyableMutableList<TatumRelatedInfo>) : Sequence<TatumRelatedInfo>, DeepCopyable {
    // region serialization
    @Serializer(forClass = TatumRelatedInfoSequence::class)
    companion object : KSerializer<TatumRelatedInfoSequence> {
        /**
         * Copies the given list into a deep-copyable list; the init checks still run and throw
         * AssertionError on bad input.
         */
        fun from(infos: List<TatumRelatedInfo>) = TatumRelatedInfoSequence(infos.toDeepCopyableMutableList())

        /**
         * There is a single element at index 0, and serialize and deserialize both rely on that
         * index.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AudioAnalysisData") {
            element("infos", serialDescriptor<MutableList<TatumRelatedInfo>>())
        }

        override fun serialize(encoder: Encoder, value: TatumRelatedInfoSequence) {
            val c = encoder.beginStructure(descriptor)
            // Only the list is written as element 0; the position map is not stored and is rebuilt
            // from the list on decode.
            c.encodeSerializableElement(descriptor,0, ListSerializer(TatumRelatedInfo.serializer()), value.infos)
            c.endStructure(descriptor)
        }

        @Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): TatumRelatedInfoSequence {
            // This stays empty if the input has no infos element, which gives an empty sequence.
            var infos: DeepCopyableMutableList<TatumRelatedInfo> = deepCopyableMutableListOf()
            val c = decoder.beginStructure(descriptor)
            // Elements are read until DECODE_DONE; any index other than 0 throws
            // IllegalStateException.
            loop@ while (true) {
                when (val index = c.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        infos = c.decodeSerializableElement(descriptor, index, ListSerializer(TatumRelatedInfo)).toDeepCopyableMutableList()
                    }

                    else -> throw IllegalStateException("unexpected index: $index")
                }
            }
            c.endStructure(descriptor)

            // The constructor runs the ordering and key checks again, so malformed data fails
            // here.
            return TatumRelatedInfoSequence(infos).apply { updateMusicalPositionMap() }
        }
    }
    // endregion

    private var infos : DeepCopyableMutableList<TatumRelatedInfo>
        get() = _infos
        set(value) {
            // Assignments store value.deepCopy() rather than value itself, while reads return the
            // stored list directly.
            _infos = value.deepCopy()
        }

    /**
     * This is declared before init, so it is already set when init calls updateMusicalPositionMap;
     * it starts empty and is then replaced by a map built from infos.
     */
    private var musicalPositionMap: MusicalPositionMap = MusicalPositionMap.from(emptyList())

    init {
        // For three entries, the indices must be exactly [0, 1, 2]; a gap or a start other than 0
        // fails.
        if(infos.map { it.tatum.index } != (0L until infos.size).map{it}) throw AssertionError("Tatum のインデックスは 0 から 1 つずつ増加していく並びである必要があります。")
        // sortedBy is stable, so equal positions pass; only a position smaller than an earlier one
        // fails.
        if (infos.sortedBy { it.tatum.position } != infos) throw AssertionError("Tatum の position が前の要素より遡ることはあってはなりません。")
        // An empty sequence is allowed and needs no key.
        if ((infos.size != 0) && infos[0].key == null) throw AssertionError("先頭の要素には key が必要です")

        updateMusicalPositionMap()
    }

    override fun deepCopy() = TatumRelatedInfoSequence(infos.deepCopy())

    fun tatum(position: Double): Tatum? = infos.tatum(position)
    fun tatum(position: Double, matches: (TatumRelatedInfo) -> Boolean): Tatum? = infos.tatum(position, matches)

    val allTatums: List<Tatum> get() = infos.map { it.tatum }

    val count: Int get() = infos.count()

    operator fun get(index: Int): TatumRelatedInfo {
        // Only the lower bound is checked here; an index at or past count fails in the list access
        // itself.
        if (index < 0) throw AssertionError("index は 0..<count の範囲内で指定してください。")
        return infos[index]
    }

    /**
     * For a non-empty list this is 0 and endIndex is count, giving the half-open range 0..<count.
     */
    val startIndex: Long get() = infos.indexOf(infos.firstOrNull()).toLong()
    val endIndex: Long get() = if (infos.isEmpty()) startIndex else infos.lastIndex.toLong() + 1

    private val firstBarLineInfo: TatumRelatedInfo? get() {
        return infos.firstOrNull{it.barLine != null}
    }

    private fun getInfo(index: Long): TatumRelatedInfo? {
        // Returns null instead of throwing for indices outside 0..<count, so getInfoBefore and
        // getInfoAfter can reach past the edges safely.
        return if ((count > index) && (index >= 0)) infos[index.toInt()] else null
    }
    private fun getInfoAfter(after: TatumRelatedInfo): TatumRelatedInfo? {
        return getInfo(after.tatum.index + 1)
    }
    fun indexAfter(after: Long): Long {
        return infos.listIterator(after.toInt()).nextIndex().toLong()
    }

    private val infoAtLastChordUntilFirstMeasure: TatumRelatedInfo? get() {
        // Picks the last chord-bearing entry at or before the first bar line's position; the
        // result is null when there is no bar line or no such chord.
        return firstBarLineInfo?.let{ barLineInfo -> infos.lastOrNull { it.tatum.position <= barLineInfo.tatum.position && it.chord != null } }
    }
    val lastChordUntilFirstMeasure: UniqueChord? get() {
        return infoAtLastChordUntilFirstMeasure?.chord
    }

    val lastSectionUntilFirstMeasure: SectionType? get() {
        return firstBarLineInfo?.let { barLineInfo -> infos.lastOrNull { it.tatum.position <= barLineInfo.tatum.position && it.section != null}?.section }
    }

    val shiftMeasurePositionRange: ClosedRange<Long> get() {
        // Example: if the first bar line is on beat 3, the range is -4..3; with no bar line it is
        // -4..0.
        val firstBarLineIndex = infos.firstOrNull { it.barLine != null }?.beat?.index ?: 0L
        return LongRange(-4L, firstBarLineIndex)
    }

    private fun getInfoBefore(before: TatumRelatedInfo): TatumRelatedInfo? {
        return getInfo(before.tatum.index - 1)
    }
    fun indexBefore(before: Long): Long {
        return infos.listIterator(before.toInt()).previousIndex().toLong()
    }

    fun info(position: Double): TatumRelatedInfo? = infos.info(position)

    fun bar(tatum: Tatum): BarLine? {
        // Finds the last bar line at or before the given tatum's index; the result is null for
        // tatums before the first bar line.
        return infos.lastOrNull{tatum.index >= it.tatum.index && it.barLine != null}?.barLine
    }

    private fun hasTatum(tatum: Tatum): Boolean {
        if (infos.size <= tatum.index) return false
        // The stored tatum must equal the given one, not just share its index.
        return infos[tatum.index.toInt()].tatum == tatum
    }


    private fun positionIsIncreasing(info: TatumRelatedInfo): Boolean {
        // Neighbours are found by tatum index ±1 in the current list, so in update the new entry
        // is compared with the entries on either side of the slot it replaces.
        val before = getInfoBefore(info)?.tatum?.position ?: Double.NEGATIVE_INFINITY
        val position = info.tatum.position
        val after = getInfoAfter(info)?.tatum?.position ?: Double.POSITIVE_INFINITY
        // A position equal to the previous or the next one is allowed.
        // In append, the next element is always missing, so the upper bound is infinity.
        return (before <= position) && (position <= after)
    }

    private fun updateMusicalPositionMap() {
        musicalPositionMap = MusicalPositionMap.from(infos)
    }

    fun append(info: TatumRelatedInfo) {
        // The expected index is the last index + 1, or 0 for an empty sequence.
        val lastIndex = infos.lastOrNull()?.let{ last -> last.tatum.index + 1L} ?: 0L
        if (lastIndex != info.tatum.index) throw AssertionError("tatum の index は 0, 1, 2, .... というような連番であることが必須です。")
        if (!positionIsIncreasing(info)) throw AssertionError("position の増加性が守られていません。")
        if ((lastIndex == 0L) && (info.key == null)) throw AssertionError("先頭の要素には key が必要です")
        // The list and map change only after all three checks pass, so a failed append leaves both
        // untouched.
        infos.add(info)
        updateMusicalPositionMap()
    }

    fun update(info: TatumRelatedInfo) {
        if (infos.size <= info.tatum.index) throw AssertionError("存在しない index に対する更新は実行できません。")
        if (!positionIsIncreasing(info)) throw AssertionError("position の増加性が守られていません。")
        if ((info.tatum.index == 0L) && (info.key == null)) throw AssertionError("先頭の要素には key が必要です")
        infos[info.tatum.index.toInt()] = info
        updateMusicalPositionMap()
    }

    val firstTimeSignature get() = infos.firstOrNull { it.timeSignature != null }?.timeSignature

    val firstKey get(): Key {
        if (count <= 0) throw AssertionError("一つも要素がない Sequence から firstKey は取得できません")
        // The non-null assertion relies on the rule, checked in init, append and update, that the
        // first entry has a key.
        return infos[0].key!!
    }


    override fun iterator(): Iterator<TatumRelatedInfo> = infos.listIterator()

    fun replace(key: Key, tatum: Tatum) {
        if (!hasTatum(tatum)) throw AssertionError()
        // Going through update runs the ordering and first-key checks again on the entry with the
        // new key.
        update(infos[tatum.index.toInt()].replaced(key))
    }


    internal fun belongingBeatIndex(position: MusicalPosition): Long {
        // Both beat queries read the cached map as it was last built from the list.
        return musicalPositionMap.belongingBeatIndex(position)
    }

    fun numberOfBeats(position: MusicalPosition): Long {
        return musicalPositionMap.numberOfBeats(position)
    }


    fun chords(): List<UniqueChordWithTatum> {
        return infos.mapNotNull{it.chord?.let{ chord -> UniqueChordWithTatum.from(it.tatum, chord)}}
    }

    fun replaceChords(chords: List<UniqueChordWithTatum>) {
        // Entries are updated one at a time, so if a later tatum is missing, the earlier
        // replacements stay applied when the AssertionError is thrown.
        chords.forEach {
            if (!hasTatum(it.tatum)) throw AssertionError("存在しない index に対する更新は実行できません。")
            update(infos[it.tatum.index.toInt()].replaced(it.uniqueChord))
        }
    }

    fun replaceSections(sections: List<SectionWithTatum>) {
        sections.forEach {
            if (!hasTatum(it.tatum)) throw AssertionError("存在しない index に対する更新は実行できません。")
            update(infos[it.tatum.index.toInt()].replaced(it.section))
        }
    }

    fun removeSecton(tatum: Tatum) {
        if (!hasTatum(tatum)) throw AssertionError("存在しない index に対する更新は実行できません。")
        // The cast selects the replaced overload that takes a section, so only the section field
        // is cleared.
        update(infos[tatum.index.toInt()].replaced(null as SectionType?))
    }

    fun filteredChords(tempoMap: TempoMapProtocol): List<UniqueChordWithTatum> {
        val firstPosition = tempoMap.time(MusicalPosition.fromZeroBased(0, 0.0))
        // If C is the last chord before the first bar line, it goes first, with its position set
        // to the time of measure 0 beat 0. Chords strictly after that time follow, and a chord
        // equal to the one just added is skipped, so C, C, G, G, C becomes C, G, C.
        return (infoAtLastChordUntilFirstMeasure?.let{ info ->
            // 最初の小節線以前で最後のコードを、時刻を先頭小節の時刻に置き換えて先頭に置いている
            mutableListOf(UniqueChordWithTatum.from(Tatum(info.tatum.index, firstPosition), info.chord!!))
        }?: mutableListOf()).also{ list ->
            chords().filter{ it.tatum.position > firstPosition }.forEach{ tatum ->
                if (list.lastOrNull()?.uniqueChord != tatum.uniqueChord) list.add(tatum)
            }
        }
    }

    fun filteredTimeSignature(): List<TimeSignatureWithTatum> {
        val timeSignatures = infos.mapNotNull{it.timeSignature?.let { timeSignature -> TimeSignatureWithTatum.from(it.tatum, timeSignature)}}
        var ret = listOf<TimeSignatureWithTatum>()
        // Consecutive repeats are dropped, so 4/4, 4/4, 3/4, 4/4 becomes 4/4, 3/4, 4/4; each kept
        // item has the tatum where its run starts.
        timeSignatures.forEach { tatum ->
            if (ret.lastOrNull()?.timeSignature == tatum.timeSignature) return@forEach
            ret += tatum
        }
        return ret
    }

    fun initializeSecions() {
        if (infos.count() <= 0) return
        // Assigning through the setter stores a copy, and the first entry of that stored list is
        // then set to MainA.
        infos = infos.map{ it.replaced(null as SectionType?) }.toDeepCopyableMutableList()
        infos[0].section = SectionType.MainA
    }

    fun initializeChords() {
        infos = infos.map{ it.replaced(null as UniqueChord?)}.toDeepCopyableMutableList()
    }

    fun infoModified(modifier: (TatumRelatedInfo) -> TatumRelatedInfo): TatumRelatedInfoSequence {
        // Builds a new sequence from the mapped entries, so the constructor checks apply to the
        // result and this sequence is unchanged.
        return TatumRelatedInfoSequence(map{ modifier(it) }.toDeepCopyableMutableList())
    }

    /**
     * 引数で指定された beatCount 分、小節を左に移動させています。
     *
     * 具体的には、もともと小節線が存在した箇所にある位置情報を beatCount 分左に並行移動させて、新たに小節線要素を作成しています。
     * beatCount は shiftMeasurePositionRange の範囲内で指定する必要があります。
     *
     * @param beatCount 移動させる拍数
     */
    fun shiftMeasurePosition(beatCount: Long): TatumRelatedInfoSequence {
        // Zero returns this same instance rather than a new sequence.
        if (beatCount == 0L) return this
        if (!shiftMeasurePositionRange.contains(beatCount)) { throw AssertionError("shiftMeasurePositionRange 外の値が指定されることは想定していません") }

        // Keys are the target beat indices: a bar line on beat 8 with beatCount 2 is keyed 6, so
        // it moves two beats earlier, and a negative beatCount moves it later.
        val barLineMap = infos.filter{ it.barLine != null }.map { (it.beat!!.index - beatCount) to it.barLine }.toMap()
        // Each entry gets the bar line keyed by its beat index, or has its bar line cleared, which
        // includes entries with no beat.
        return TatumRelatedInfoSequence(infos.map { barLineMap[it.beat?.index]?.let { barLine -> it.replaced(barLine) } ?: it.replaced(null as BarLine?) }.toDeepCopyableMutableList())
    }
}
