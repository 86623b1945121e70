package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable

// value(pid) and setValue(value, pid) come from the interfaces' default implementations
open class CNPMEQModel(
    @PrimaryKey
    var id: String="",
    var order: Int = 0,
    var name: String = "",
    var name_jp: String = "",
    var isPreset: Boolean = false,
    var descriptKey: String = "",
    var mastereqFreqBand1: Int =12,
    var mastereqFreqBand2: Int =28,
    var mastereqFreqBand3: Int =34,
    var mastereqFreqBand4: Int =46,
    var mastereqFreqBand5: Int =52,
    var mastereqQBand2: Int =7,
    var mastereqQBand3: Int =7,
    var mastereqQBand4: Int =7,
    var mastereqGainBand1: Int =0,
    var mastereqGainBand2: Int =0,
    var mastereqGainBand3: Int =0,
    var mastereqGainBand4: Int =0,
    var mastereqGainBand5: Int =0
    ) : RealmObject(), ParameterGettable, ParameterSettable
