/*
 * Holds the CNP master EQ settings as one Realm row. It stores frequency and gain for bands 1 to
 * 5, but Q only for bands 2 to 4. Every field is an Int that defaults to 0. Reads and writes by
 * Pid are forwarded, together with this object, to the same MediaSessionCompat helpers the common
 * model uses. The class and its properties are open, and every constructor argument has a default,
 * because Realm needs to subclass the class and to build it with no arguments.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel

import android.support.v4.media.session.MediaSessionCompat

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Model for master EQ parameters of CNP.
 */
open class CNPMEQParamModel(
    @PrimaryKey open var id: String = "00000000-0000-0000-0000-000000000000",
    open var mastereqFreqBand1: Int = 0,
    open var mastereqFreqBand2: Int = 0,
    open var mastereqFreqBand3: Int = 0,
    open var mastereqFreqBand4: Int = 0,
    open var mastereqFreqBand5: Int = 0,
    open var mastereqQBand2: Int = 0,
    open var mastereqQBand3: Int = 0,
    open var mastereqQBand4: Int = 0,
    open var mastereqGainBand1: Int = 0,
    open var mastereqGainBand2: Int = 0,
    open var mastereqGainBand3: Int = 0,
    open var mastereqGainBand4: Int = 0,
    open var mastereqGainBand5: Int = 0
) : RealmObject(), ParameterGettable, ParameterSettable {

    /**
     * The value is passed on as given, so any type or range check happens in the helper.
     */
    override fun setValue(value: Any?, pid: Pid) {
        MediaSessionCompat.F4(this, value, pid)
    }

    /**
     * The result is typed Any?, so callers must cast it to the field's Int type.
     */
    override fun value(pid: Pid): Any? = MediaSessionCompat.W5(this, pid)
}
