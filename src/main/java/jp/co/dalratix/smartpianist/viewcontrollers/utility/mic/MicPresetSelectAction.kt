/*
 * Applies a chosen mic preset in two steps. The preset is first applied to the local settings.
 * Then, for some instrument types, the stored values of the vocal mic parameters are collected and
 * sent as one batch. Completion runs through SetMicPresetTypeCompletion, wrapped in
 * SetMicPresetParamsWithIdCompletion so that it carries the preset id.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import jp.co.dalratix.smartpianist.model.global.datatype.MicPresetDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.MicPresetParamsCallback as SetMicPresetParamsWithIdCompletion
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage as parameterStore
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.parametercontroller.utility.SetMicPresetTypeCompletion

class MicPresetSelectAction(
        private val fragment: UtilityMicFragment,
        private val info: MicPresetDataInfo
): () -> Unit {
    override fun invoke() {
        val controller = MicController.instance
        val presetId = info.id
        // Built before anything is applied so that it can be wrapped with the preset id at the
        // final send; errors go to PresetSelectErrorHandler.
        val completion = SetMicPresetTypeCompletion(controller, PresetSelectErrorHandler)
        // The local applyMicPreset call, with false, must succeed before any parameter is
        // gathered; if it returns false, nothing is sent.
        if (!SettingDataManager().applyMicPreset(presetId, false)) {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }
        // Stays empty for any other instrument type, and in that case an empty parameter list is
        // still sent.
        val pids = ArrayList<Pid>()
        // Mic parameters are only sent for these model types
        when (parameterManager.instrumentType.ordinal) {
            1, 46, 47, 48, 49 -> {
                pids.add(Pid.VOLUME_MIC)
                pids.add(Pid.MICEQ_LOW_FREQ_VOCAL)
                pids.add(Pid.MICEQ_LOW_GAIN_VOCAL)
                pids.add(Pid.MICEQ_MID_FREQ_VOCAL)
                pids.add(Pid.MICEQ_MID_GAIN_VOCAL)
                pids.add(Pid.MICEQ_HIGH_FREQ_VOCAL)
                pids.add(Pid.MICEQ_HIGH_GAIN_VOCAL)
                pids.add(Pid.MIC_NOISE_GATE_VOCAL)
                pids.add(Pid.MIC_NGATE_THRES_VOCAL)
                pids.add(Pid.MIC_COMP_ON_OFF_VOCAL)
                pids.add(Pid.MIC_COMP_THRES_VOCAL)
                pids.add(Pid.MIC_COMP_RATIO_VOCAL)
                pids.add(Pid.MIC_COMP_OUT_VOCAL)
            }
        }
        // Each pid is paired with its stored value, and the non-null assertion throws if the store
        // returns null for any listed pid.
        val params = pids.map { pid ->
            Pair(pid, MediaSessionCompat.s2(parameterStore, pid, null, null, 6, null)!!)
        }
        MediaSessionCompat.g4(ViewUtils.resolveParamService(DependencySetup.Companion), params, null, null,
                SetMicPresetParamsWithIdCompletion(presetId, completion), 6, null)
    }
}
