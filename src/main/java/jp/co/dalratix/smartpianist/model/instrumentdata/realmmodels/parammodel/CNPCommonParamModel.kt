/*
 * Stores the CNP common settings, currently just the reverb type ID, as a Realm object with a
 * string primary key. Reads and writes by Pid go through the ParameterGettable and
 * ParameterSettable interfaces, and both hand this object to MediaSessionCompat helpers.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel

import android.support.v4.media.session.MediaSessionCompat

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Model for common parameters of CNP.
 */
open class CNPCommonParamModel(
    @PrimaryKey open var id: String = "00000000-0000-0000-0000-000000000000",
    open var reverbTypeID: Int = 0
) : RealmObject(), ParameterGettable, ParameterSettable {

    /**
     * The value arrives untyped as Any?, and this method checks neither its type nor its range
     * before passing it on.
     */
    override fun setValue(value: Any?, pid: Pid) {
        MediaSessionCompat.F4(this, value, pid)
    }

    override fun value(pid: Pid): Any? = MediaSessionCompat.W5(this, pid)
}
