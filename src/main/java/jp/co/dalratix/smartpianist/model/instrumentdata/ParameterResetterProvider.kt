/*
 * Builds a ParameterResettable for an instrument type from ParamDictProvider data, pairing its
 * default values with a backup flag derived for each pid.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Create [ParameterResettable] from [ParamDictProvider].
 * @member [createResetter] Create [ParameterResettable] from [ParamDictProvider] values.
 */
object ParameterResetterProvider {
    fun createResetter(instType: InstrumentType): ParameterResettable {
        val paramInfo = ParamDictProvider.getParamAttrInfos(instType)
        val defaultValues = ParamDictProvider.getDefaultValues(instType)
        val backupFlags: MutableMap<Pid, Boolean> = mutableMapOf()
        // Copies each pid's isBkup into backupFlags. A pid with a default but no attribute entry
        // gets no flag, so resetNonBackup skips it.
        for (pidAttrPair in paramInfo) {
            val pid = pidAttrPair.key
            val isBackup = pidAttrPair.value.isBkup
            backupFlags[pid] = isBackup
        }
        return ParameterResetter(defaultValues, backupFlags)
    }
}
