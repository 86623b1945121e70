/*
 * Bundles a music structure, its list of beats with ticks and an optional measure offset into one
 * result, and keeps its own copies of the structure and the beats.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinsmfutilitylib.BeatWithTick

/**
 * The constructor is private, so callers build instances through from.
 */
data class MusicStructureMakerResult private constructor(
    private var _musicStructure: MusicStructure,
    private var _beatWithTicks: List<BeatWithTick>,
    val offsetMeasure: Long?
) {
    companion object {
        /**
         * Deep-copies the structure and copies each BeatWithTick; offsetMeasure is passed through
         * unchanged and may be null.
         */
        fun from(
            musicStructure: MusicStructure,
            beatWithTicks: List<BeatWithTick>,
            offsetMeasure: Long?
        ): MusicStructureMakerResult {
            return MusicStructureMakerResult(
                _musicStructure = musicStructure.deepCopy(),
                _beatWithTicks = beatWithTicks.map { it.copy() },
                offsetMeasure = offsetMeasure
            )
        }
    }

    /**
     * Returns the stored list itself, so callers read this result's own copies.
     */
    val beatWithTicks: List<BeatWithTick>
        get() {
            return _beatWithTicks
        }
    val musicStructure: MusicStructure
        get() {
            return _musicStructure
        }

    // Store own copies so later changes to the passed-in objects don't affect this result.
    init {
        _musicStructure = musicStructure.deepCopy()
        _beatWithTicks = beatWithTicks.map { it.copy() }
    }
}
