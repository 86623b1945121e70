package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/** Realm model describing a piano voice and its current settings. */
open class CNPPianoVoiceModel(
    id: Int = 0,
    displayOrder: Int = 0,
    voiceNum: Int = 0,
    title_en: String = "",
    title_jp: String = "",
    isVRM: Boolean = true,
    lidEnable: Boolean = true,
    keyOffSamplingEnabled: Boolean = true,
    grandExpressionModelingEnabled: Boolean = false,
    VRMOnOff: Boolean = true,
    VRMDamperReson: Int = 5,
    VRMStringReson: Int = 5,
    pianoVRMAliquoteResonance: Int = 5,
    pianoVRMBodyResonance: Int = 5,
    damperNoiseOnOff: Boolean = true,
    revDepth: Int = 10,
    keyOffSampling: Int = 5,
    lidPosition: Int = 0,
    brightness: Int = 0,
    keyTune: String = "",
    keyVolume: String = "",
    damperResonanceOnOff: Boolean = true,
    apvOnOff: Boolean = true,
    iconID: String = ""
) 
: RealmObject() {
    /**
     * All parameters have defaults, which gives the no-argument constructor Realm needs to create
     * instances when reading.
     */
    var id: Int = id
    private set
    private var displayOrder: Int = displayOrder
    private var voiceNum: Int = voiceNum
    private var title_en: String = title_en
    private var title_jp: String = title_jp
    /**
     * The capability flags, like id and iconID, are read-only outside the class and describe the
     * voice rather than user settings.
     */
    var isVRM: Boolean = isVRM
    private set
    var lidEnable: Boolean = lidEnable
    private set
    var keyOffSamplingEnabled: Boolean = keyOffSamplingEnabled
    private set
    var grandExpressionModelingEnabled: Boolean = grandExpressionModelingEnabled
    private set
    /**
     * Unlike CNPPianoVoiceDefaults, these settings are publicly writable. Their initial values
     * match that class's defaults, for example resonances 5 and revDepth 10.
     */
    var VRMOnOff: Boolean = VRMOnOff
    var VRMDamperReson: Int = VRMDamperReson
    var VRMStringReson: Int = VRMStringReson
    var pianoVRMAliquoteResonance: Int = pianoVRMAliquoteResonance
    var pianoVRMBodyResonance: Int = pianoVRMBodyResonance
    var damperNoiseOnOff: Boolean = damperNoiseOnOff
    var revDepth: Int = revDepth
    var keyOffSampling: Int = keyOffSampling
    var lidPosition: Int = lidPosition
    var brightness: Int = brightness
    var keyTune: String = keyTune
    var keyVolume: String = keyVolume
    var damperResonanceOnOff: Boolean = damperResonanceOnOff
    var apvOnOff: Boolean = apvOnOff
    var iconID: String = iconID
    private set
}
