/*
 * Realm-persisted microphone preset parameters, one row per string id; every constructor argument
 * has a default, which gives the no-argument constructor Realm requires.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Kept open so Realm can subclass it; the Int fields have no range checks, so negative gains and
 * thresholds are stored as given.
 */
open class CNPMicPresetParamSetModel(
    @PrimaryKey var id: String = "",
    var volumeMic: Int = 100,
    var miceqLowFreqVocal: Int = 24,
    var miceqLowGainVocal: Int = -1,
    var miceqMidFreqVocal: Int = 34,
    var miceqMidGainVocal: Int = -3,
    var miceqHighFreqVocal: Int = 49,
    var miceqHighGainVocal: Int = 4,
    var micNoiseGateVocal: Boolean = true,
    var micNGateThresVocal: Int = -48,
    var micCompOnOffVocal: Boolean = false,
    var micCompThresVocal: Int = -18,
    var micCompRatioVocal: Int = 3,
    var micCompOutVocal: Int = 82,
) : RealmObject()
