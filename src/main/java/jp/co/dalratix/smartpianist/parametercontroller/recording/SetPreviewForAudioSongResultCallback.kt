/*
 * Handles the Boolean result of initializing the play status for preview. On failure it releases
 * the interaction lock and progress and reports an undefined audio error. On success it resets
 * audio tempo and transpose to their defaults from the parameter info center and turns melody
 * suppression off. It then refreshes the audio manager's play status and starts preparing playback
 * of the file. On the success path the lock and progress stay held until
 * SetPreviewForAudioSongErrorCallback releases them.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoProviding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetPreviewForAudioSongResultCallback(private val callback: ((KotlinErrorType?) -> Unit)?, private val recordingControl : RecordingControlSelectorInternal, private val extension : String): (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // A false result ends the chain here, so this branch must undo the lock and progress
        // itself.
        if (! success)  {
            // ロック、プログレス解除
            InteractionLockManager.shared.unlock()
            ProgressManager.shared.dismissDelay(0.5)

            // コールバック処理
            val cb = callback
            if (cb != null) cb(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED)
            return
        }

        // プレビュー再生用にテンポ、トランスポーズ、メロディトラックのパラメータ値を初期化する
        val providing: ParameterInfoProviding = ParameterInfoCenterProvider.getParameterInfoCenter()
        // The cast requires the provider to return a ParameterInfoCenterBase; any other
        // implementation throws ClassCastException.
        val infoCenter = providing as ParameterInfoCenterBase
        val tempoInfo = infoCenter.getDefaultValue(Pid.AUDIO_TEMPO) as IntegerParamInfo
        val keyInfo = infoCenter.getDefaultValue(Pid.AUDIO_TRANSPOSE) as IntegerParamInfo
        parameterStorage.updateValue(Pid.AUDIO_TEMPO, tempoInfo.defaultValue)
        parameterStorage.updateValue(Pid.AUDIO_TRANSPOSE, keyInfo.defaultValue)
        parameterStorage.updateValue(Pid.AUDIO_MELODY_SUPPRESS, false)

        // プレイステータス更新
        val controller = recordingControl.audioSongController.get()!!
        // The play status is refreshed only after the parameters above are reset.
        controller.audioManager.updatePlayStatus()

        // プレビュー再生実行
        AudioManagerWrapper.prepareForPlaying(extension,  SetPreviewForAudioSongErrorCallback(callback))
    }

}
