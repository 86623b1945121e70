/*
 * Realm-stored record of one piano voice, keyed by id, holding its display order, English and
 * Japanese titles, capability flags and adjustable sound settings. copyFromPVDefaults resets only
 * the adjustable settings from a CNPPianoVoiceDefaults object, so the voice keeps its identity
 * while its settings return to the defaults.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open and every constructor parameter has a default so Realm can subclass it and
 * create it without arguments.
 */
open class CNPPianoVoiceModel(
    @PrimaryKey var id: Int = 0,
    var displayOrder: Int = 0,
    var voiceNum: Int = 0,
    var title_en: String = "",
    var title_jp: String = "",
    var isVRM: Boolean = true,
    var lidEnable: Boolean = true,
    var keyOffSamplingEnabled: Boolean = true,
    var grandExpressionModelingEnabled: Boolean = false,
    var VRMOnOff: Boolean = true,
    var VRMDamperReson: Int = 5,
    var VRMStringReson: Int = 5,
    var pianoVRMAliquoteResonance: Int = 5,
    var pianoVRMBodyResonance: Int = 5,
    var damperNoiseOnOff: Boolean = true,
    var revDepth: Int = 10,
    var keyOffSampling: Int = 5,
    var lidPosition: Int = 0,
    var brightness: Int = 0,
    var keyTune: String = "",
    var keyVolume: String = "",
    var damperResonanceOnOff: Boolean = true,
    var apvOnOff: Boolean = true,
    var iconID: String = ""
) : RealmObject() {

    /**
     * Copies 14 settings. It leaves id, displayOrder, voiceNum, the titles, iconID and the flags
     * isVRM, lidEnable, keyOffSamplingEnabled and grandExpressionModelingEnabled unchanged. On a
     * managed object, Realm requires this to run inside a write transaction.
     */
    fun copyFromPVDefaults(obj: CNPPianoVoiceDefaults) {
        VRMOnOff = obj.VRMOnOff
        VRMDamperReson = obj.VRMDamperReson
        damperNoiseOnOff = obj.damperNoiseOnOff
        VRMStringReson = obj.VRMStringReson
        pianoVRMAliquoteResonance = obj.pianoVRMAliquoteResonance
        pianoVRMBodyResonance = obj.pianoVRMBodyResonance
        revDepth = obj.revDepth
        keyOffSampling = obj.keyOffSampling
        lidPosition = obj.lidPosition
        brightness = obj.brightness
        keyTune = obj.keyTune
        keyVolume = obj.keyVolume
        damperResonanceOnOff = obj.damperResonanceOnOff
        apvOnOff = obj.apvOnOff
    }
}
