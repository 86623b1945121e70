/*
 * Holds quantize settings: the channels to quantize, a QuantizeGrid and a strength Ratio, created
 * only through from.
 */
package com.dalratix.kotlinsmfutilitylib

import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinutilitylib.Ratio

data class QuantizeConfig private constructor(
    private var _targetChannels: Set<MIDIChannel>,
    val grid: QuantizeGrid,
    private var _strength: Ratio
) {
    init {
        // toSet stores a new set so later changes to a caller's mutable set do not show here;
        // strength is run through deepCopy both in from and here.
        this._targetChannels = this._targetChannels.toSet()
        this._strength = this._strength.deepCopy()
    }

    val targetChannels: Set<MIDIChannel>
        get() {
            return this._targetChannels
        }

    val strength: Ratio
        get() {
            return this._strength
        }

    companion object {
        fun from(
            targetChannels: Set<MIDIChannel>,
            grid: QuantizeGrid,
            strength: Ratio
        ): QuantizeConfig {
            return QuantizeConfig(
                targetChannels.toSet(),
                grid,
                strength.deepCopy()
            )
        }
    }
}
