/*
 * Builds a PresetDataManager from the parameter info that ParameterInfoCenterProvider returns for
 * an instrument type.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianistcore.InstrumentType

object PresetDataManagerProvider {
    fun createPresetDataManager(
        instType: InstrumentType = dbManagerProvider.getCurrentInstType(),
    ): PresetDataManager {
        val paramInfo =
            ParameterInfoCenterProvider.getParameterInfo(instType)
        return PresetDataManager(paramInfo)
    }
}
