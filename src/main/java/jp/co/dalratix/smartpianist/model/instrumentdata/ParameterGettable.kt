package jp.co.dalratix.smartpianist.model.instrumentdata

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * 各種パラメータを読み込むためのインターフェース
 */
interface ParameterGettable {
    /**
     * The value of a parameter, read from the model's field for [pid]. Models without their own
     * reading use this one.
     */
    fun value(pid: Pid): Any? = MediaSessionCompat.W5(this, pid)
}
