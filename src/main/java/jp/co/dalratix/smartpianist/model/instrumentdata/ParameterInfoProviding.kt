package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Protocol for classes who hold information of parameters pertaining the model type.
 */
interface ParameterInfoProviding {
    /**
     * Check if parameter is available
     * @param[pid] Pid of the parameter
     * @return True if available, false otherwise
     */
    fun isAvailable(pid: Pid): Boolean
    /**
     * These lookups are nullable, so callers must handle a null result for any pid.
     */
    fun getModelType(pid: Pid): ModelType?
    fun getDefaultValue(pid: Pid): Any?
    fun getDisplayName(pid: Pid): String?
    fun isBackupRequired(pid: Pid): Boolean

    /**
     * Readable and writable pids are separate lists, so a pid may be in one and not the other.
     */
    fun getReadablePids(): List<Pid>
    fun getWritablePids(): List<Pid>

    fun getMidiPids(): List<Pid>
    fun getPanelPids(): List<Pid>
    fun getSoundPids(): List<Pid>
    fun getEffectPids(): List<Pid>
    fun getRangePids(): List<Pid>
    fun getDefaultPids(): List<Pid>
    fun getSettablePids(): List<Pid>
    fun getStoredPids(): List<Pid>
    fun getVolatilePids(): List<Pid>
    fun getResetPids(): List<Pid>
    fun getDisabledPids(): List<Pid>
}
