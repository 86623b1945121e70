/*
 * Names the five master EQ bands and answers per-band questions that depend either on app state or
 * on the band's own settings enum. Each band maps to one settings enum: Band1 to FrequencyBand2,
 * Band2 to EqFrequency, Band3 to EqualizerBand, Band4 to FrequencyBand and Band5 to
 * SettingsEqBand. firstIndex and lastIndex take that enum's first or last entry, read its code
 * through the private centerFrequency extensions, and find that code's position within
 * MasterEqFrequency. The state checks all read state.spec.arpToggle, and Band2 to Band4 are the
 * middle bands that isMiddle, isMiddleOn and hasNeighbors single out.
 */
package app.entity

import app.settings7.ArpToggle
import app.settings7.EqFrequency
import app.settings7.EqualizerBand
import app.settings7.FrequencyBand
import app.settings7.FrequencyBand2
import app.settings7.EqBand as SettingsEqBand
import app.state.AppState
import app.entity.CenterFrequency as MasterEqFrequency

enum class EqBand {
    Band1, Band2, Band3, Band4, Band5,
    ;

    /**
     * Every band gives the same answer: true exactly when arpToggle is Yes, and false for any
     * other value.
     */
    fun isEnabled(state: AppState): Boolean {
        val arp = state.spec.arpToggle
        return when (this) {
            Band1 -> arp == ArpToggle.Yes
            Band2 -> arp == ArpToggle.Yes
            Band3 -> arp == ArpToggle.Yes
            Band4 -> arp == ArpToggle.Yes
            Band5 -> arp == ArpToggle.Yes
        }
    }

    /**
     * Follows the same rule as isEnabled, so each band is active only while arpToggle is Yes.
     */
    fun isActive(state: AppState): Boolean {
        val arp = state.spec.arpToggle
        return when (this) {
            Band1 -> arp == ArpToggle.Yes
            Band2 -> arp == ArpToggle.Yes
            Band3 -> arp == ArpToggle.Yes
            Band4 -> arp == ArpToggle.Yes
            Band5 -> arp == ArpToggle.Yes
        }
    }

    // Index in MasterEqFrequency of the frequency of this band's first setting, or -1.
    fun firstIndex(): Long =
        when (this) {
            // Maps the first settings entry's code through fromFrequency, then finds that entry's
            // position. Each !! throws if the settings enum has no entries or if fromFrequency
            // returns null for that code. For example, if fromFrequency returned the entry at
            // position 3 of values(), Band1.firstIndex() would be 3.
            Band1 -> MasterEqFrequency.values().indexOfFirst {
                it == MasterEqFrequency.fromFrequency(FrequencyBand2.values().firstOrNull()!!.centerFrequency)!!
            }.toLong()
            Band2 -> MasterEqFrequency.values().indexOfFirst {
                it == MasterEqFrequency.fromFrequency(EqFrequency.values().firstOrNull()!!.centerFrequency)!!
            }.toLong()
            Band3 -> MasterEqFrequency.values().indexOfFirst {
                it == MasterEqFrequency.fromFrequency(EqualizerBand.values().firstOrNull()!!.centerFrequency)!!
            }.toLong()
            Band4 -> MasterEqFrequency.values().indexOfFirst {
                it == MasterEqFrequency.fromFrequency(FrequencyBand.values().firstOrNull()!!.centerFrequency)!!
            }.toLong()
            Band5 -> MasterEqFrequency.values().indexOfFirst {
                it == MasterEqFrequency.fromFrequency(SettingsEqBand.values().firstOrNull()!!.centerFrequency)!!
            }.toLong()
        }

    /**
     * Band1 and Band5 are the outer bands and give false. The three middle bands are also the only
     * ones with a Q field in MEQ.
     */
    fun isMiddle(): Boolean {
        return when (this) {
            Band1 -> false
            Band2 -> true
            Band3 -> true
            Band4 -> true
            Band5 -> false
        }
    }

    /**
     * The outer bands are always false and the middle bands follow arpToggle, so this equals
     * isMiddle() && isEnabled(state).
     */
    fun isMiddleOn(state: AppState): Boolean {
        return when (this) {
            Band1 -> false
            Band2 -> state.spec.arpToggle == ArpToggle.Yes
            Band3 -> state.spec.arpToggle == ArpToggle.Yes
            Band4 -> state.spec.arpToggle == ArpToggle.Yes
            Band5 -> false
        }
    }

    // Index in MasterEqFrequency of the frequency of this band's last setting, or -1.
    fun lastIndex(): Long =
        when (this) {
            // Mirrors firstIndex, using each settings enum's last entry and indexOfLast. It throws
            // in the same way on an empty enum or an unmapped code.
            Band1 -> MasterEqFrequency.values().indexOfLast {
                it == MasterEqFrequency.fromFrequency(FrequencyBand2.values().lastOrNull()!!.centerFrequency)!!
            }.toLong()
            Band2 -> MasterEqFrequency.values().indexOfLast {
                it == MasterEqFrequency.fromFrequency(EqFrequency.values().lastOrNull()!!.centerFrequency)!!
            }.toLong()
            Band3 -> MasterEqFrequency.values().indexOfLast {
                it == MasterEqFrequency.fromFrequency(EqualizerBand.values().lastOrNull()!!.centerFrequency)!!
            }.toLong()
            Band4 -> MasterEqFrequency.values().indexOfLast {
                it == MasterEqFrequency.fromFrequency(FrequencyBand.values().lastOrNull()!!.centerFrequency)!!
            }.toLong()
            Band5 -> MasterEqFrequency.values().indexOfLast {
                it == MasterEqFrequency.fromFrequency(SettingsEqBand.values().lastOrNull()!!.centerFrequency)!!
            }.toLong()
        }

    /**
     * Gives the same per-band answer as isMiddle: only Band2 to Band4 have a band on both sides.
     */
    fun hasNeighbors(): Boolean {
        return when (this) {
            Band1 -> false
            Band2 -> true
            Band3 -> true
            Band4 -> true
            Band5 -> false
        }
    }

    /**
     * Empty, but it gives companion extension functions a target.
     */
    companion object
}

// The band settings' entries carry the centre frequency's code (MasterEqFrequency's, 4 = 32 Hz).
private val FrequencyBand2.centerFrequency: Long get() = code
private val EqFrequency.centerFrequency: Long get() = code
private val EqualizerBand.centerFrequency: Long get() = code
/**
 * FrequencyBand exposes its code as value rather than code.
 */
private val FrequencyBand.centerFrequency: Long get() = value
private val SettingsEqBand.centerFrequency: Long get() = code
