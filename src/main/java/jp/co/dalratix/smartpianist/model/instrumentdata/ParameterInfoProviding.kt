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
    fun get_readablePids(): List<Pid>
    fun get_writablePids(): List<Pid>

    fun get_midiPids(): List<Pid>
    fun get_panelPids(): List<Pid>
    fun get_soundPids(): List<Pid>
    fun get_effectPids(): List<Pid>
    fun get_rangePids(): List<Pid>
    fun get_defaultPids(): List<Pid>
    fun get_settablePids(): List<Pid>
    fun get_storedPids(): List<Pid>
    fun get_volatilePids(): List<Pid>
    fun get_resetPids(): List<Pid>
    fun get_disabledPids(): List<Pid>
}
