/*
 * Holds per-channel pan, reverb depth and volume values plus one reverb type and tempo, built only
 * through from. Both from and init pass every value through copy or deepCopy, and init checks that
 * each of the three maps has a key for every MIDIChannel constant before any getter can be read.
 */
package com.dalratix.kotlinsmfutilitylib

import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIReverbType
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinmusiccomponentlib.Tempo

data class InitialValueEditConfig private constructor(
    private var _pans: Map<MIDIChannel, UInt7>,
    private var _reverbDepths: Map<MIDIChannel, UInt7>,
    private var _volumes: Map<MIDIChannel, UInt7>,
    private var _reverbType: MIDIReverbType,
    private var _tempo: Tempo
) {
    init {
        // A map lacking any channel, including an empty map, gives a different key set and throws
        // AssertionError.
        val expectedChannels = MIDIChannel.values().toSet()

        // These checks read the public getters, which at this point return the maps exactly as
        // passed in.
        if (this.pans.keys.toSet() != expectedChannels) {
            throw AssertionError()
        }

        if (this.reverbDepths.keys.toSet() != expectedChannels) {
            throw AssertionError()
        }

        if (this.volumes.keys.toSet() != expectedChannels) {
            throw AssertionError()
        }

        // mapValues builds new maps with the same keys, so the stored maps are separate from the
        // caller's maps.
        this._pans = this._pans.mapValues { it.value.copy() }
        this._reverbDepths = this._reverbDepths.mapValues { it.value.copy() }
        this._volumes = this._volumes.mapValues { it.value.copy() }
        this._reverbType = this._reverbType.copy()
        this._tempo = this._tempo.deepCopy()
    }

    val pans: Map<MIDIChannel, UInt7>
        get() {
            return this._pans
        }

    val reverbDepths: Map<MIDIChannel, UInt7>
        get() {
            return this._reverbDepths
        }

    val reverbType: MIDIReverbType
        get() {
            return this._reverbType
        }

    val tempo: Tempo
        get() {
            return this._tempo
        }

    val volumes: Map<MIDIChannel, UInt7>
        get() {
            return this._volumes
        }

    companion object {
        fun from(
            pans: Map<MIDIChannel, UInt7>,
            reverbDepths: Map<MIDIChannel, UInt7>,
            volumes: Map<MIDIChannel, UInt7>,
            reverbType: MIDIReverbType,
            tempo: Tempo
        ): InitialValueEditConfig {
            return InitialValueEditConfig(
                pans.mapValues { it.value.copy() },
                reverbDepths.mapValues { it.value.copy() },
                volumes.mapValues { it.value.copy() },
                reverbType.copy(),
                tempo.deepCopy()
            )
        }
    }
}
