/*
 * Copies piano voice settings onto a CNPPianoVoiceModel from either a defaults record or a
 * PianoBackupState. The public apply methods only forward to private copy helpers. Both helpers
 * write the same fourteen model fields. Defaults are copied as they are, while backup values are
 * converted: numbers go through toInt(), the lid position is read through its value, and the
 * keyTune and keyVolume maps are flattened to text by formatMapEntries.
 */
package app.repository

import app.layout.PianoBackupState
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel

/**
 * Copies `CNPPianoVoiceDefaults` or `PianoBackupState` values into a `CNPPianoVoiceModel`.
 */
object PianoVoiceMapper {

    /** Apply `CNPPianoVoiceDefaults` into a `CNPPianoVoiceModel`. */
    fun applyDefaults(
        model: CNPPianoVoiceModel,
        defaults: CNPPianoVoiceDefaults
    ) {
        copyDefaults(model, defaults)
    }

    /** Apply `PianoBackupState` into a `CNPPianoVoiceModel`. */
    fun applyStoredValues(
        model: CNPPianoVoiceModel,
        f: PianoBackupState
    ) {
        copyStoredValues(model, f)
    }

    /**
     * The model takes each defaults field directly, with no conversion or checks, so the two types
     * must hold matching field types.
     */
    private fun copyDefaults(
        it: CNPPianoVoiceModel,
        f: CNPPianoVoiceDefaults
    ) {
        it.VRMOnOff = f.VRMOnOff
        it.VRMDamperReson = f.VRMDamperReson
        it.VRMStringReson = f.VRMStringReson
        it.pianoVRMBodyResonance = f.pianoVRMBodyResonance
        it.pianoVRMAliquoteResonance = f.pianoVRMAliquoteResonance
        it.damperNoiseOnOff = f.damperNoiseOnOff
        it.revDepth = f.revDepth
        it.keyOffSampling = f.keyOffSampling
        it.lidPosition = f.lidPosition
        it.brightness = f.brightness
        it.keyTune = f.keyTune
        it.keyVolume = f.keyVolume
        it.damperResonanceOnOff = f.damperResonanceOnOff
        it.apvOnOff = f.apvOnOff
    }

    private fun copyStoredValues(
        it: CNPPianoVoiceModel, f:PianoBackupState) {
        it.VRMOnOff = f.isVRMOn
        // If the backup holds fractional numbers, toInt() drops the fraction, so 3.7 would be
        // stored as 3.
        it.VRMDamperReson = f.vrmDamperResonance.toInt()
        it.VRMStringReson = f.vrmStringResonance.toInt()
        it.pianoVRMBodyResonance = f.vrmBodyResonance.toInt()
        it.pianoVRMAliquoteResonance = f.vrmAliquoteResonance.toInt()
        it.damperNoiseOnOff = f.isDamperNoiceOn
        it.revDepth = f.reverbDepth.toInt()
        it.keyOffSampling = f.keyOffSampling.toInt()
        // The lid position is stored as its underlying value converted to Int, not as the lid
        // position object itself.
        it.lidPosition = f.lidPosition.value.toInt()
        it.brightness = f.brightness.toInt()
        // Tune and volume maps become strings in the format described at formatMapEntries, because
        // the model holds them as text.
        it.keyTune = formatMapEntries(f.keyTune)
        it.keyVolume = formatMapEntries(f.keyVolume)
        it.damperResonanceOnOff = f.isDamperResonanceOn
        it.apvOnOff = f.isGrandExpressionModeling
    }

    // "key,value" pairs joined by ';'; empty when every value is 0
    private fun formatMapEntries(tune: Map<out Number, Number>): String {
        if (tune.isEmpty()) return ""
        // An all-zero map gives the same empty string as an empty map, so the stored text cannot
        // tell the two apart.
        if (tune.values.all { it.toDouble() == 0.0 }) return ""
        // Example: {60=1.5, 61=0} gives "60,1.5;61,0.0", with keys truncated to Long and values
        // printed as Double. Entries follow the map's iteration order.
        return tune.entries.joinToString(";") { "${it.key.toLong()},${it.value.toDouble()}" }
    }
}
