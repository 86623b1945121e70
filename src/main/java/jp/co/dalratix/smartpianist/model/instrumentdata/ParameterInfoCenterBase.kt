/*
 * Supplies per-model parameter information from two maps keyed by Pid: attribute info, whose flags
 * drive the availability and backup checks, and default values. Both maps either come from the
 * caller or are loaded from ParamDictProvider for an instrument type, and they stay fixed after
 * construction. Most Pid lists are built by filtering every Pid value through matchesModelType. A
 * Pid therefore appears only if it has the requested model type and an entry in the attribute map.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.global.datatype.ParamAttrInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * パラメータ情報ベースクラス
 */
open class ParameterInfoCenterBase: ParameterInfoProviding {

    val attrInfoDict: Map<Pid, ParamAttrInfo>
    val paramInfoDict: Map<Pid, Any>

    /**
     * 引数付きコンストラクタ
     *
     * @param modelAttrInfoDict モデルタイプのパラメータ属性情報
     * @param modelParamInfoDict モデルタイプのパラメータ情報
     */
    constructor(modelAttrInfoDict: Map<Pid, ParamAttrInfo>,
                modelParamInfoDict: Map<Pid, Any>) {
        this.attrInfoDict = modelAttrInfoDict
        this.paramInfoDict = modelParamInfoDict
    }

    /**
     * 引数付きコンストラクタ
     *
     * @param instType モデルタイプ
     */
    constructor(instType: InstrumentType) {
        // Both maps are loaded for the same instrument type, so attributes and defaults describe
        // one model.
        this.attrInfoDict = ParamDictProvider.getParamAttrInfos(instType)
        this.paramInfoDict = ParamDictProvider.getParamInfoMap(instType)
    }

    override fun getReadablePids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getWritablePids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getDisplayName(pid: Pid): String? {
        return pid.displayName
    }

    override fun getDefaultPids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getSettablePids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getResetPids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getDisabledPids(): List<Pid> {
        return Pid.values().filter { matchesModelType(it, ModelType.SYSTEM) }
    }

    /**
     * Returns null for a Pid that has no entry in the default-value map.
     */
    override fun getDefaultValue(pid: Pid): Any? {
        return paramInfoDict[pid]
    }

    /**
     * Reads the isBkup flag. A Pid missing from the attribute map counts as unavailable.
     */
    override fun isAvailable(pid: Pid): Boolean {
        return attrInfoDict[pid]?.isBkup ?: false
    }

    override fun getMidiPids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getPanelPids(): List<Pid> {
        return Pid.values().filter { matchesModelType(it, ModelType.COMMON) }
    }

    override fun getSoundPids(): List<Pid> {
        return Pid.values().filter { matchesModelType(it, ModelType.SONG) }
    }

    /**
     * Unlike the other lists, this one skips the attribute-map check. It holds every Pid with any
     * model type, even one the model has no attribute info for.
     */
    override fun getEffectPids(): List<Pid> {
        return Pid.values().filter { it.modelType != null }
    }

    override fun getRangePids(): List<Pid> {
        return Pid.values().filter { matchesModelType(it, ModelType.VOICE) }
    }

    override fun getModelType(pid: Pid): ModelType? {
        return pid.modelType
    }

    override fun isBackupRequired(pid: Pid): Boolean {
        return attrInfoDict[pid]?.isRegist ?: TODO()
    }

    override fun getStoredPids(): List<Pid> {
        TODO("使用するならOverrideしてください")
    }

    override fun getVolatilePids(): List<Pid> {
        return Pid.values().filter { matchesModelType(it, ModelType.STYLE) }
    }

    /**
     * Example: a VOICE Pid with no attribute entry gives false, so getRangePids leaves it out even
     * though its type matches.
     */
    fun matchesModelType(pid: Pid, type: ModelType): Boolean {
        return (pid.modelType == type && attrInfoDict[pid] != null)
    }
}
