/*
 * Copies parameter values from one model object into another, one Pid at a time. Each method picks
 * its Pids either from paramInfoCenter, which defaults to the provider's shared instance but can
 * be passed in, or by filtering all Pid values on model type or storage key. Values are read with
 * value(pid) and written either through ParameterStorage.updateValue, after casting the target, or
 * through the target model's setValue(value, pid). The class keeps no state besides
 * paramInfoCenter.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata

import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetParamSetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPCommonParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMEQParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSongParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSystemParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * モデル別ParameterCopyer
 */
open class ParameterCopyerBase(val paramInfoCenter: ParameterInfoProviding =
          ParameterInfoCenterProvider.getParameterInfoCenter())
    : ParameterCopyable {

    /**
     * Takes the info center's disabled Pids, drops any that are in storedPids, and copies only
     * those the center marks as needing backup. A Pid in storedPids is therefore never written
     * here, even if it needs backup.
     */
    override fun copySystemParams(from: CNPSystemParamModel, to: ParameterValueStoreable) {
        // システムパラメータ（保存対象のPidを除く）
        paramInfoCenter.getDisabledPids().filter { !storedPids.contains(it) }.forEach {
            // The target must be a ParameterStorage and each copied value non-null, or the cast
            // throws.
            if (paramInfoCenter.isBackupRequired(it)) {
                (to as ParameterStorage).updateValue(it, from.value(it) as Any)
            }
        }
    }

    /** Copies every stored parameter of one master model into the other. */
    fun copyParams(from: CNPMasterParamModel, to: CNPMasterParamModel) {
        // Only Pids with a storage key are visited. A null source value is skipped, so the target
        // keeps its existing value instead of being cleared.
        Pid.values().filter { it.storageKey != null }.forEach { pid ->
            from.value(pid)?.let { to.setValue(it, pid) }
        }
    }

    override fun copyVoiceSetting(from: CNPVoiceModel, to: CNPSystemParamModel, index: Int) {
        // ボイス設定
        TODO()
    }

    /**
     * Copies every MEQ-type Pid without asking the info center, so the Pid enum alone fixes the
     * set. restoreEqParams uses the same filter in the other direction.
     */
    override fun copyEqParams(from: CNPMEQParamModel, to: CNPMEQModel) {
        // EQ編集用パラメータ
        Pid.values().filter { it.modelType == ModelType.MEQ }.forEach { to.setValue(from.value(it), it) }
    }

    /**
     * Panel Pids are copied with no backup check, unlike the system, voice and song copies.
     */
    override fun copyCommonParams(from: CNPCommonParamModel, to: ParameterValueStoreable) {
        // 共通パラメータ
        paramInfoCenter.getPanelPids().forEach{
            (to as ParameterStorage).updateValue(it, from.value(it) as Any)
        }
    }

    /**
     * Copies whatever the info center lists as effect Pids. With the base center, that is every
     * Pid that has any model type.
     */
    override fun copyMasterParams(from: CNPMasterParamModel, to: CNPMasterParamModel) {
        // エフェクトパラメータ
        paramInfoCenter.getEffectPids().forEach {
            to.setValue(from.value(it), it)
        }
    }

    /**
     * Uses the center's range Pids, filtered by the backup flag. Unlike the other ParameterStorage
     * copies, it passes the value on without the non-null cast.
     */
    override fun copyVoiceParams(from: CNPVoiceParamModel, to: ParameterValueStoreable) {
        // ボイスパラメータ
        (paramInfoCenter.getRangePids()).forEach {
            if (paramInfoCenter.isBackupRequired(it)) {
                (to as ParameterStorage).updateValue(it, from.value(it))
            }
        }
    }

    override fun copyVoiceHarmony(from: CNPVHarmonyModel, to: CNPSystemParamModel) {
        // ボーカルハーモニー設定
        TODO()
    }

    /**
     * Uses the center's sound Pids, which the base center defines as SONG-type Pids that have
     * attribute info.
     */
    override fun copySongParams(from: CNPSongParamModel, to: ParameterValueStoreable) {
        // ソングパラメータ
        (paramInfoCenter.getSoundPids()).forEach {
            if (paramInfoCenter.isBackupRequired(it)) {
                (to as ParameterStorage).updateValue(it, from.value(it) as Any)
            }
        }
    }

    override fun copyStyleParams(from: CNPStyleParamModel, to: ParameterValueStoreable) {
        // スタイルパラメータ
        TODO()
    }

    override fun copyPianoVoiceParams(from: CNPPianoVoiceModel, to: CNPVoiceParamModel) {
        // ピアノボイスパラメータ
        TODO()
    }

    override fun copyMicPresetParams(from: CNPMicPresetParamSetModel, to: CNPSystemParamModel) {
        // マイクプリセットパラメータ
        TODO()
    }

    override fun restoreVoiceSetting(from: CNPVoiceModel, to: CNPSystemParamModel, index: Int) {
        // ボイス設定
        TODO()
    }

    override fun restoreEqParams(from: CNPMEQModel, to: CNPMEQParamModel) {
        // EQ設定
        Pid.values().filter { it.modelType == ModelType.MEQ }.forEach { to.setValue(from.value(it), it) }
    }

    override fun applyEqParams(from: CNPMEQParamModel, to: ParameterValueStoreable) {
        // EQのパラメータを反映
        TODO()
    }

    override fun restorePianoVoiceParams(from: CNPVoiceParamModel, to: CNPPianoVoiceModel) {
        TODO()
    }

    override fun resetCopyState() {
        TODO()
    }

}
