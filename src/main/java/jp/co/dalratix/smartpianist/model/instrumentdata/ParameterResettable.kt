package jp.co.dalratix.smartpianist.model.instrumentdata

/**
 * Can reset parameters.
 */
interface ParameterResettable {

    /**
     * Reset all parameters to default values.
     * @param[target] Target to reset parameters.
     */
    fun resetAll(target: ParameterSettable)

    /**
     * Reset all non-backup parameters to default values.
     * @param[target] Target to reset parameters.
     */
    fun resetNonBackup(target: ParameterSettable)
}
