/*
 * Lists the four dynamics control settings and maps each to parameter values 0 to 3, the same
 * numbers that StyleController's dynamicsControlType reads back. displayStringId looks that value
 * up in paramLsKeyLabels under DYNAMICS_CNT_ON_OFF and value1.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

enum class StyleDynamicsControlType {
    off,
    narrow,
    medium,
    wide;

    fun toParamValue(): Int {
        return when (this) {
            off -> 0
            narrow -> 1
            medium -> 2
            wide -> 3
        }
    }

    val displayStringId: Int
        get() {
            return paramLsKeyLabels[Pid.DYNAMICS_CNT_ON_OFF]?.let {
                it[ParamValueType.value1]?.get(this.toParamValue())
            } ?: run {
                MediaSessionCompat.H(null, null, 0, 7)
                R.string.BT31014_Music_StyleDataParam_DynControl_Wide
            }
        }
    companion object
}
