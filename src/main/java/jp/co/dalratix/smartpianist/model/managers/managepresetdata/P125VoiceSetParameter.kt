/*
 * Converts raw preset values into the values the app uses for this voice set's reverb settings. A
 * raw reverb type picks an entry in the shared reverb list through indexMap, and the three
 * keyboard parts' reverb depths come from a 21-step table rising to 127. Every other parameter
 * passes through unchanged.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class P125VoiceSetParameter(
        paramGattable: ParameterValueGettable = parameterStorage,
        paramInfoCenter: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter()
) : CLPVoiceSetParameterBase(paramGattable, paramInfoCenter), ExcelValueToAppValue {

    override fun convertToAppValue(rawValue: Int, pid: Pid): Int {
        return when (pid) {
            // Raw 1, 2, 3 and 5 select reverb list entries 0 to 3, so raw 5 gives the fourth
            // reverb's id. Any raw value missing from indexMap, such as 0 or 4, gives 0.
            Pid.REVERB_TYPE ->
                indexMap[rawValue]?.let{ PresetContentManager.instance.reverbList[it].id } ?: 0
            // rawValue must be 0..20, or the index throws IndexOutOfBoundsException; for example,
            // raw 10 gives 27 and raw 20 gives 127.
            Pid.REV_DEPTH_MAIN, Pid.REV_DEPTH_LAYER, Pid.REV_DEPTH_LEFT ->
                listOf(0, 3, 5, 7, 9, 11, 14, 17, 20, 23, 27,
                        31, 36, 42, 48, 56, 64, 74, 87, 107, 127)[rawValue]
            else -> rawValue
        }
    }

    val indexMap = mapOf(
            1 to 0,
            2 to 1,
            3 to 2,
            5 to 3
    )
}
