/*
 * Pairs a Beat with a tick; instances come only from from, and init runs deepCopy on the beat
 * before storing it.
 */
package com.dalratix.kotlinsmfutilitylib

import com.dalratix.kotlinmusiccomponentlib.Beat

data class BeatWithTick private constructor(
    private var _beat: Beat,
    val tick: Long
) {
    init {
        // A negative tick, such as -1, throws AssertionError.
        if (this.tick < 0L) {
            throw AssertionError()
        }

        this._beat = this._beat.deepCopy()
    }

    val beat: Beat
        get() {
            return this._beat
        }

    companion object {
        fun from(
            beat: Beat,
            tick: Long
        ): BeatWithTick {
            return BeatWithTick(
                beat.deepCopy(),
                tick
            )
        }
    }
}
