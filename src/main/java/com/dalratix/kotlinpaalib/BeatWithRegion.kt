/*
 * Holds a beat with its score region; construction and both setters store copy() results rather
 * than the arguments, though getters return the stored instances.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinmusiccomponentlib.Beat

/**
 * Generated equals and hashCode compare these two fields.
 */
data class BeatWithRegion private constructor(
    private var _beat: Beat,
    private var _region: RegionOnScore
) {
    init {
        _beat = _beat.copy()
        _region = _region.copy()
    }

    companion object {
        fun from(beat: Beat, region: RegionOnScore): BeatWithRegion {
            return BeatWithRegion(beat.copy(), region.copy())
        }
    }

    var beat: Beat
        get() = _beat
        set(value) {
            _beat = value.copy()
        }

    var region: RegionOnScore
        get() = _region
        set(value) {
            _region = value.copy()
        }
}
