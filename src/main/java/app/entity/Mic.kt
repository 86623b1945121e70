/*
 * Holds one microphone preset's volume, three-band vocal EQ, noise gate and compressor values as
 * mutable properties, and picks a display name by language. The extra read-only properties and
 * change-named setters read and write the same backing fields as the constructor properties, so a
 * value written through a setter is seen at once through both the plain property and its
 * is-getter.
 */
package app.entity

import app.state.Language

/**
 * Equality, hashCode and copy cover only these constructor properties; the getters below add no
 * state. By default every number is zero, both names are empty, the noise gate is on and the
 * compressor is off.
 */
data class Mic(
    var id: Long = 0,
    var name: String = "",
    var localizedName: String = "",
    var descriptKey: String = "",
    var volumeMic: Long = 0,
    var micEQLowFreqVocal: Long = 0,
    var micEQLowGainVocal: Long = 0,
    var micEQMidFreqVocal: Long = 0,
    var micEQMidGainVocal: Long = 0,
    var micEQHighFreqVocal: Long = 0,
    var micEQHighGainVocal: Long = 0,
    var micNoiseGateVocal: Boolean = true,
    var micNGateThresVocal: Long = 0,
    var micCompOnOffVocal: Boolean = false,
    var micCompThresVocal: Long = 0,
    var micCompRatioVocal: Long = 0,
    var micCompOutVocal: Long = 0
) {
    fun getNameFor(language: Language): String {
        // Japanese returns localizedName even when it is empty; every other language returns name.
        return if (language == Language.Japanese) localizedName else name
    }

    // The selected mic's id, as the mic list builder compares it
    val selectedId: Long get() = id

    // The two switches and the settings' setters under the names the mic setting use case uses
    val isMicNoiseGateVocal: Boolean get() = micNoiseGateVocal
    val isMicCompOnOffVocal: Boolean get() = micCompOnOffVocal
    /**
     * The JvmName gives each of these methods a change-prefixed JVM name, which keeps it from
     * clashing with the setter Kotlin already generates for the var property of the same name and
     * signature.
     */
    @JvmName("changeMicNoiseGateVocal") fun setMicNoiseGateVocal(value: Boolean) { micNoiseGateVocal = value }
    @JvmName("changeMicCompOnOffVocal") fun setMicCompOnOffVocal(value: Boolean) { micCompOnOffVocal = value }
    @JvmName("changeMicNGateThresVocal") fun setMicNGateThresVocal(value: Long) { micNGateThresVocal = value }
    @JvmName("changeMicCompThresVocal") fun setMicCompThresVocal(value: Long) { micCompThresVocal = value }
    @JvmName("changeMicCompRatioVocal") fun setMicCompRatioVocal(value: Long) { micCompRatioVocal = value }
    @JvmName("changeMicCompOutVocal") fun setMicCompOutVocal(value: Long) { micCompOutVocal = value }
    @JvmName("changeMicEQLowFreqVocal") fun setMicEQLowFreqVocal(value: Long) { micEQLowFreqVocal = value }
    @JvmName("changeMicEQLowGainVocal") fun setMicEQLowGainVocal(value: Long) { micEQLowGainVocal = value }
    @JvmName("changeMicEQMidFreqVocal") fun setMicEQMidFreqVocal(value: Long) { micEQMidFreqVocal = value }
    @JvmName("changeMicEQMidGainVocal") fun setMicEQMidGainVocal(value: Long) { micEQMidGainVocal = value }
    @JvmName("changeMicEQHighFreqVocal") fun setMicEQHighFreqVocal(value: Long) { micEQHighFreqVocal = value }
    @JvmName("changeMicEQHighGainVocal") fun setMicEQHighGainVocal(value: Long) { micEQHighGainVocal = value }
}
