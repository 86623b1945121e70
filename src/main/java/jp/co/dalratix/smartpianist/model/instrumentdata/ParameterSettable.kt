package jp.co.dalratix.smartpianist.model.instrumentdata

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Can set parameters.
 */
interface ParameterSettable {
    /**
     * Set a [Pid] to a [Any] value.
     * @param[value] Value to set for the parameter.
     * @param[pid] ID of the parameter.
     */
    fun setValue(value: Any?, pid: Pid) {
        MediaSessionCompat.F4(this, value, pid)
    }
}
