package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Parameter resetter.
 * @param[defaultValues] Dict of default parameter values. <pid : value>
 * @param[backupFlags] Dict of a flag indicating whether the pid has backup or not.
 * @param[parameterInfoProvider] Parameter info provider.
 */
class ParameterResetter(
     val defaultValues: Map<Pid, Any?>,
     val backupFlags: Map<Pid, Boolean>,
     val parameterInfoProvider: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter()): ParameterResettable {

    /**
     * Reset all parameters to default values.
     * @param[target] Target to reset parameters.
     */
    override fun resetAll(target: ParameterSettable) {
        // Every entry is sent, including null defaults. Pids missing from defaultValues keep their
        // current value. Order follows the map's iteration order.
        for (pidDefaultValue in defaultValues) {
            val pid = pidDefaultValue.key
            val defaultValue = pidDefaultValue.value
            target.setValue(defaultValue, pid)
        }
    }

    /**
     * Reset all non-backup parameters to default values.
     * @param[target] Target to reset parameters.
     */
    override fun resetNonBackup(target: ParameterSettable) {
        for (pidDefaultValue in defaultValues) {
            val pid = pidDefaultValue.key
            val defaultValue = pidDefaultValue.value
            // A pid with no backup flag is skipped, so resetNonBackup never resets it.
            val backup = backupFlags[pid] ?: continue
            if (!backup) {
                target.setValue(defaultValue, pid)
            }
        }
    }
}
