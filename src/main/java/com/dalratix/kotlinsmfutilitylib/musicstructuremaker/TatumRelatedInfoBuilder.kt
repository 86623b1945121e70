/*
 * Gathers per-timing tatum data as events arrive, then emits one list sorted by timing with fresh
 * indices. Setters fetch or create the entry at a timing, update it through a replaced overload
 * and store it keyed by its tatum's position. The returned list shares its objects with the map,
 * so building it also rewrites their indices.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.KaraokeEvent
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

class TatumRelatedInfoBuilder(
    private val initialKey: Key,
    private val initialTimeSignature: TimeSignature
) {
    var infos: MutableMap<TimingPosition, TatumRelatedInfo> = mutableMapOf()
        private set

    /**
     * A new entry carries placeholder index 0, later rewritten by sorting, and is stored only once
     * set runs.
     */
    private fun getOrCreate(timing: TimingPosition): TatumRelatedInfo =
        infos[timing] ?: TatumRelatedInfo.from(Tatum(0, timing))

    private fun set(info: TatumRelatedInfo) {
        infos[info.tatum.position] = info
    }

    /**
     * Appends instead of replacing; a null list counts as empty, so calls at one timing accumulate
     * in order.
     */
    fun addKaraokeEvents(events: List<KaraokeEvent>, timing: TimingPosition) {
        val tatumRelatedInfo = getOrCreate(timing)

        set(
            tatumRelatedInfo.replaced(
                karaokeEvents = tatumRelatedInfo.karaokeEvents.orEmpty() + events
            )
        )
    }

    fun makeIndexedTatumRelatedInfos(): List<TatumRelatedInfo> {
        val tatumRelatedInfos = infos.sortedByTimingAndReIndexed()
        // Only the first entry gets fallbacks, and an existing key or time signature there is
        // kept; an empty map yields an empty list.
        tatumRelatedInfos.firstOrNull()?.let {
            tatumRelatedInfos[0].key = it.key ?: initialKey
            tatumRelatedInfos[0].timeSignature = it.timeSignature ?: initialTimeSignature
        }
        return tatumRelatedInfos
    }

    fun setBarLine(barLine: BarLine, timing: TimingPosition) {
        set(getOrCreate(timing).replaced(barLine))
    }

    fun setBeat(beat: Beat, timing: TimingPosition) {
        set(getOrCreate(timing).replaced(beat = beat))
    }

    fun setChord(chord: UniqueChord, timing: TimingPosition) {
        set(getOrCreate(timing).replaced(chord))
    }

    fun setKey(key: Key, timing: TimingPosition) {
        set(getOrCreate(timing).replaced(key))
    }

    fun setSection(section: SectionType, timing: TimingPosition) {
        set(getOrCreate(timing).replaced(section))
    }

    fun setTatum(timing: TimingPosition) {
        set(getOrCreate(timing))
    }

    fun setTimeSignature(timeSignature: TimeSignature, timing: TimingPosition) {
        set(getOrCreate(timing).replaced(timeSignature))
    }
}
