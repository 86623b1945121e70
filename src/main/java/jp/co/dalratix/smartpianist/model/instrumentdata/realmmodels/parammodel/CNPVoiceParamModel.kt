package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable

/**
 * メインレイヤー左手パートで選択されている音色関連パラメータ
 */
open class CNPVoiceParamModel
    (
    @PrimaryKey
    var id: String = "00000000-0000-0000-0000-000000000000",

    var keyboardOctave: Int = 0,

    var voiceSelectMain: Int = 0,
    var voiceSelectLayer: Int = 0,
    var voiceSelectLeft: Int = 0,

    var voiceNumMain: Int = 0,
    var voiceNumLayer: Int = 0,
    var voiceNumLeft: Int = 0,

    var vrmOnOff: Boolean = true,
    var vrmDamperReson: Int = 0,
    var vrmStringReson: Int = 0,
    var vrmRevDepth: Int = 0,

    var keyOffSampling: Int = 0,
    var lidPosition: Int = 0,

    var keyTune: String = "",
    var keyVolume: String = "",

    var splitpointLeft: Int = 0,

    var volumeMain: Int = 0,
    var volumeLayer: Int = 0,
    var volumeLeft: Int = 0,

    var partOnOffMain: Boolean = true,
    var partOnOffLayer: Boolean = true,
    var partOnOffLeft: Boolean = true,

    var panMain: Int = 0,
    var panLayer: Int = 0,
    var panLeft: Int = 0,

    var revDepthMain: Int = 0,
    var revDepthLayer: Int = 0,
    var revDepthLeft: Int = 0,

    var brightnessMain: Int = 0,        //ブライトネス

    var partOctaveMain: Int = 0,
    var partOctaveLayer: Int = 0,
    var partOctaveLeft: Int = 0,

    var partVoiceIndexMain: Int = 0,
    var partVoiceIndexLayer: Int = 0,
    var partVoiceIndexLeft: Int = 0,

    var pianoVRMAliquoteResonance: Int = 0,
    var pianoVRMBodyResonance: Int = 0,
    var damperResonanceOnOff: Boolean = true,
    var pianoReverbTypeID: Int = 0,         //ピアノリバーブタイプ
    var voiceDisplayModeIsReversal: Boolean = true,     // 音色選択表示（f：通常、t：反転）

    var damperNoiseOnOff: Boolean = true,
    var apvOnOff: Boolean = true
) : RealmObject(), ParameterGettable, ParameterSettable
