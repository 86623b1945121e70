/*
 * Converts raw preset values into app values for voice sets whose reverb depth is limited to 0-40.
 * The three keyboard parts' reverb depths come from a 21-step table, the reverb type goes through
 * its own conversion call, and other parameters pass through unchanged.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Voice設定パラメータクラス（Reverb Depthの制約が0-40)
 */
class ReverbDepthMax40VoiceSetParameter(
        paramGattable: ParameterValueGettable = parameterStorage,
        paramInfoCenter: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter()
) : CLPVoiceSetParameterBase(paramGattable, paramInfoCenter), ExcelValueToAppValue {

    override fun convertToAppValue(rawValue: Int, pid: Pid): Int {
        return when (pid) {
            Pid.REVERB_TYPE -> MediaSessionCompat.e0(this, rawValue)
            // rawValue must be 0..20, or the index throws. Steps rise by 1 up to 5, by 2 up to 25
            // and then by 3, so raw 10 gives 15 and raw 20 gives 40.
            Pid.REV_DEPTH_MAIN, Pid.REV_DEPTH_LAYER, Pid.REV_DEPTH_LEFT ->
                listOf(0, 1, 2, 3, 4, 5, 7, 9, 11, 13, 15,
                        17, 19, 21, 23, 25, 28, 31, 34, 37, 40)[rawValue]
            else -> rawValue
        }
    }
}
