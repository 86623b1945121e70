/*
 * Provides the in-place update helpers and the sorting pass that turns the builder's map into an
 * indexed list. Each replaced overload mutates its receiver and returns that same object, so
 * callers can chain them. The sorting pass first assigns indices by timing order, then rebuilds
 * wiped lyrics so they point at the indexed tatum at their wipe position.
 */
@file:JvmName("TatumRelatedInfoBuilderKt")

package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.KaraokeEvent
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.WipedLyric
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

internal fun TatumRelatedInfo.replaced(index: TatumArrayIndex): TatumRelatedInfo {
    tatum.index = index
    return this
}

internal fun TatumRelatedInfo.replaced(
    barLine: BarLine?
): TatumRelatedInfo {
    this.barLine = barLine
    return this
}

internal fun TatumRelatedInfo.replaced(beat: Beat?): TatumRelatedInfo{
    this.beat = beat
    return this
}

internal fun TatumRelatedInfo.replaced(timeSignature: TimeSignature): TatumRelatedInfo {
    this.timeSignature = timeSignature
    return this
}

internal fun TatumRelatedInfo.replaced(karaokeEvents: List<KaraokeEvent>): TatumRelatedInfo {
    this.karaokeEvents = karaokeEvents.toDeepCopyableMutableList()
    return this
}

/**
 * Orders by the map key through its natural ordering; since keys are unique, the result has one
 * pair per entry.
 */
internal fun Map<TimingPosition, TatumRelatedInfo>.sortedByTiming(): List<Pair<TimingPosition, TatumRelatedInfo>> =
    this.toList().sortedWith (compareBy { it.first })

internal fun Map<TimingPosition, TatumRelatedInfo>.sortedByTimingAndReIndexed(): List<TatumRelatedInfo> {
    val sortedTatumRelatedInfos = this.sortedByTiming()
        .mapIndexed { i: Int, pair: Pair<TimingPosition, TatumRelatedInfo> ->
            val info = pair.second
            // Position in the sorted order becomes the index; for entries at timings A < B, A gets
            // 0 and B gets 1.
            info.replaced(i.toLong())
        }

    // Collected after indexing, so each tatum here already carries its final index.
    val tatums = sortedTatumRelatedInfos.map { it.tatum }

    return sortedTatumRelatedInfos.map {
        val karaokeEvents = it.karaokeEvents
        if (karaokeEvents == null) {
            it
        } else {
            it.replaced(
                karaokeEvents.map { event ->
                    when (event) {
                        is KaraokeEvent.WipedLyric -> {
                            val lyric = event.rawValue
                            // Throws if no entry exists at the lyric's wipe position, so every
                            // wipe timing needs a tatum in the map.
                            val tatum =
                                tatums.first { tatum -> tatum.position == lyric.wipeTiming.position }
                            KaraokeEvent.WipedLyric.from(
                                WipedLyric.from(
                                    wipeTiming = tatum,
                                    lyric = lyric.lyric
                                )
                            )
                        }
                        is KaraokeEvent.UnWipedLyric,
                        KaraokeEvent.NewPage,
                        KaraokeEvent.Tab,
                        KaraokeEvent.NewLine,
                        KaraokeEvent.Space -> event
                    }
                }
            )
        }
    }
}
