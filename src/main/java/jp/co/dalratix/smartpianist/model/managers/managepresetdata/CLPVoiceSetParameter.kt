/*
 * Supplies CLP voice-set parameters by reusing the base class lookup and providing the value
 * conversion that the base leaves to subclasses; only the reverb type is transformed.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

open class CLPVoiceSetParameter(
    paramGattable: ParameterValueGettable = parameterStorage,
    paramInfoCenter: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter()
) :
    CLPVoiceSetParameterBase(paramGattable, paramInfoCenter), ExcelValueToAppValue {

    override fun convertToAppValue(value: Int, pid: Pid): Int {
        return when(pid) {
            // Reverb type values go through MediaSessionCompat.e0 with this instance; every other
            // parameter is returned exactly as read from the model.
            Pid.REVERB_TYPE -> MediaSessionCompat.e0(this, value)
            else -> value
        }
    }
}
