/*
 * Acts on the connection result from Step1. A valid connection stops all playing through
 * SongUtility.stopAllPlayingWithResetABRepeat and continues in RecordingControlOnStandbyStep3 with
 * that call's error result. An invalid one shows the invalidConnected recording alert and reports
 * ERROR_TYPE_NO_DEVICE_ERROR.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlOnStandbyStep2(
        private val callback: ((KotlinErrorType?) -> Unit)?,
        private val controller: RecordingControllerEx,
        private val mainAppType: MainAppType
) : BooleanCallback {
    override fun invoke(connectionIsValid: Boolean) {
        if (connectionIsValid) {
            // -----------------------------------------
            // Stop all playing
            // -----------------------------------------
            run {
                val controller = controller
                val mainAppType = mainAppType
                val callback = callback
                val closure = RecordingControlOnStandbyStep3(callback, controller, mainAppType)
                // mainAppType is carried along and applied only in Step3, after playing has
                // stopped without error.
                SongUtility.stopAllPlayingWithResetABRepeat(function = closure)
            }
        } else {
            val callback = callback
            // The alert is shown before the callback receives the error.
            RecordingAlertManager.sharedInstance.showRecAlert(RecAlertID.invalidConnected)
            callback?.invoke(KotlinErrorType.ERROR_TYPE_NO_DEVICE_ERROR)
        }
    }

    }
