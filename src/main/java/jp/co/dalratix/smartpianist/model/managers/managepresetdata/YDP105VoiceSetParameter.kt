/*
 * Voice-set provider for ydp_105, p_145 and p_143. It reuses the CLP base lookup and, in
 * convertToAppValue, turns a REVERB_TYPE value into a reverb id. Other parameters pass through
 * unchanged.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import io.realm.Realm
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPReverbModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

internal open class YDP105VoiceSetParameter(
    paramGettable: ParameterValueGettable = parameterStorage,
    paramInfoCenter: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter(),
) : CLPVoiceSetParameterBase(paramGettable, paramInfoCenter), ExcelValueToAppValue {
    override fun convertToAppValue(value: Int, pid: Pid): Int =
        when (pid) {
            Pid.REVERB_TYPE -> {
                SettingDataManager().run {
                    // Opens the default Realm on every call and builds the reverb list before use
                    // closes it.
                    Realm.getDefaultInstance().use { realm ->
                        realm.where(CNPReverbModel::class.java).findAll().map {
                            toReverbDataInfo(it)
                        }
                    }.let {
                        // The value is a list index, so 2 gives the third row's id. A value
                        // outside the list throws IndexOutOfBoundsException.
                        it[value].id
                    }
                }
            }

            else -> value
        }
}
