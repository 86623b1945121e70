package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/** Realm model holding the default settings of a piano voice. */
open class CNPPianoVoiceDefaults(
    id: Int = 0,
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
    apvOnOff: Boolean = true
): RealmObject() {
    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor,
     * which Realm needs to create stored instances.
     */
    private var id: Int = id
    /**
     * Setters are private, so once built these values can be read but not changed from outside the
     * class.
     */
    var VRMOnOff: Boolean = VRMOnOff
    private set
    var VRMDamperReson: Int = VRMDamperReson
    private set
    var VRMStringReson: Int = VRMStringReson
    private set
    var pianoVRMAliquoteResonance: Int = pianoVRMAliquoteResonance
    private set
    var pianoVRMBodyResonance: Int = pianoVRMBodyResonance
    private set
    var damperNoiseOnOff: Boolean = damperNoiseOnOff
    private set
    var revDepth: Int = revDepth
    private set
    var keyOffSampling: Int = keyOffSampling
    private set
    var lidPosition: Int = lidPosition
    private set
    var brightness: Int = brightness
    private set
    var keyTune: String = keyTune
    private set
    var keyVolume: String = keyVolume
    private set
    var damperResonanceOnOff: Boolean = damperResonanceOnOff
    private set
    var apvOnOff: Boolean = apvOnOff
    private set
}
