/*
 * Holds a destination channel, a base channel and a set of note channels for a mix, built only
 * through from.
 */
package com.dalratix.kotlinsmfutilitylib

import com.dalratix.kotlinmidirulelib.MIDIChannel

data class MixConfig private constructor(
    val destinationChannel: MIDIChannel,
    val baseChannel: MIDIChannel,
    private var _noteChannels: Set<MIDIChannel>
) {
    init {
        // toSet makes a new set, so later changes to a mutable set the caller passed in do not
        // reach noteChannels.
        this._noteChannels = this._noteChannels.toSet()
    }

    val noteChannels: Set<MIDIChannel>
        get() {
            return this._noteChannels
        }

    companion object {
        fun from(
            destinationChannel: MIDIChannel,
            baseChannel: MIDIChannel,
            noteChannels: Set<MIDIChannel>
        ): MixConfig {
            return MixConfig(
                destinationChannel,
                baseChannel,
                noteChannels.toSet()
            )
        }
    }
}
