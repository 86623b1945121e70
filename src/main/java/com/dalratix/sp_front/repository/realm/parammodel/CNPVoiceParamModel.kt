package com.dalratix.sp_front.repository.realm.parammodel

import io.realm.RealmObject

/**
 * Realm needs a class it can subclass and a no-argument constructor, so the class is open and
 * every parameter has a default; Kotlin then emits the no-argument constructor Realm calls when it
 * builds managed proxies. Each property is a persisted field, so renaming, retyping or removing
 * one changes the stored schema and needs a Realm migration.
 */
open class CNPVoiceParamModel(
    private var id: String = "00000000-0000-0000-0000-000000000000",
    private var keyboardOctave: Int = 0,
    private var voiceSelectMain: Int = 0,
    private var voiceSelectLayer: Int = 0,
    private var voiceSelectLeft: Int = 0,
    private var voiceNumMain: Int = 0,
    private var voiceNumLayer: Int = 0,
    private var voiceNumLeft: Int = 0,
    private var vrmOnOff: Boolean = true,
    private var vrmDamperReson: Int = 0,
    private var vrmStringReson: Int = 0,
    private var vrmRevDepth: Int = 0,
    private var keyOffSampling: Int = 0,
    private var lidPosition: Int = 0,

    private var keyTune: String = "",
    private var keyVolume: String = "",

    var splitpointLeft: Int = 0,

    // Part
    private var volumeMain: Int = 0,
    private var volumeLayer: Int = 0,
    private var volumeLeft: Int = 0,
    private var partOnOffMain: Boolean = true,
    private var partOnOffLayer: Boolean = true,
    private var partOnOffLeft: Boolean = true,
    private var panMain: Int = 0,
    private var panLayer: Int = 0,
    private var panLeft: Int = 0,
    private var revDepthMain: Int = 0,
    private var revDepthLayer: Int = 0,
    private var revDepthLeft: Int = 0,
    private var brightnessMain: Int = 0,
    private var partOctaveMain: Int = 0,
    private var partOctaveLayer: Int = 0,
    private var partOctaveLeft: Int = 0,
    private var partVoiceIndexMain: Int = 0,
    private var partVoiceIndexLayer: Int = 0,
    private var partVoiceIndexLeft: Int = 0,

    private var pianoVRMAliquoteResonance: Int = 0,
    private var pianoVRMBodyResonance: Int = 0,
    private var damperResonanceOnOff: Boolean = true,
    private var pianoReverbTypeID: Int = 0,
    private var voiceDisplayModeIsReversal: Boolean = true,
    private var damperNoiseOnOff: Boolean = true,
    private var apvOnOff: Boolean = true
) : RealmObject()
