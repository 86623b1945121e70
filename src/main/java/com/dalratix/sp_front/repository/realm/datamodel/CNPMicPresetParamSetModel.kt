/*
 * Stores one microphone parameter set as a Realm object: output volume, a three-band EQ (low, mid
 * and high frequency and gain), a noise gate switch with a threshold, and a compressor switch with
 * threshold, ratio and output level. All constructor parameters have defaults, so a no-argument
 * call gives the default set: volume 100, EQ gains -1, -3 and 4, noise gate on at -48, and
 * compressor off with threshold -18, ratio 3 and output 82.
 */
package com.dalratix.sp_front.repository.realm.datamodel

import io.realm.RealmObject

/**
 * マイクプリセットパラメータ Model
 *
 * @property id プリセットID
 * @property volumeMic 音量
 * @property miceqLowFreqVocal 周波数 Low
 * @property miceqLowGainVocal ゲイン Low
 * @property miceqMidFreqVocal 周波数 Mid
 * @property miceqMidGainVocal ゲイン Mid
 * @property miceqHighFreqVocal 周波数 High
 * @property miceqHighGainVocal ゲイン High
 */
open class CNPMicPresetParamSetModel(id: String = "",
                                volumeMic: Int = 100,
                                miceqLowFreqVocal: Int = 24,
                                miceqLowGainVocal: Int = -1,
                                miceqMidFreqVocal: Int = 34,
                                miceqMidGainVocal: Int = -3,
                                miceqHighFreqVocal: Int = 49,
                                miceqHighGainVocal: Int = 4,
                                micNoiseGateVocal: Boolean = true,
                                micNGateThresVocal: Int = -48,
                                micCompOnOffVocal: Boolean = false,
                                micCompThresVocal: Int = -18,
                                micCompRatioVocal: Int = 3,
                                micCompOutVocal: Int = 82) : RealmObject() {

    /**
     * This id is typed String, whereas CNPMicPresetModel.id is an Int.
     */
    var id: String = id
        get

    // 音量
    var volumeMic: Int = volumeMic
        get

    // 周波数
    var miceqLowFreqVocal: Int = miceqLowFreqVocal
        get
    var miceqMidFreqVocal: Int = miceqMidFreqVocal
        get
    var miceqHighFreqVocal: Int = miceqHighFreqVocal
        get

    // ゲイン
    var miceqLowGainVocal: Int = miceqLowGainVocal
        get
    var miceqMidGainVocal: Int = miceqMidGainVocal
        get
    var miceqHighGainVocal: Int = miceqHighGainVocal
        get

    // ノイズゲート
    var micNoiseGateVocal: Boolean = micNoiseGateVocal
        get

    /**
     * The threshold is stored separately from the switch, so turning micNoiseGateVocal off and on
     * again keeps the last threshold.
     */
    var micNGateThresVocal: Int = micNGateThresVocal
        get


    // コンプレッサー
    var micCompOnOffVocal: Boolean = micCompOnOffVocal
        get

    /**
     * The compressor values likewise persist while micCompOnOffVocal is false, which is the
     * default. Turning the compressor on uses whatever threshold, ratio and output were last
     * stored.
     */
    var micCompThresVocal: Int = micCompThresVocal
        get

    var micCompRatioVocal: Int = micCompRatioVocal
        get

    var micCompOutVocal: Int = micCompOutVocal
        get
}
