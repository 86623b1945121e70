/*
 * Takes the boolean from RecordingStandbyModeCheck. True stops all song playing through
 * SongUtility and passes that call's error result to a RecordingStandbyLockCheck. False shows the
 * invalid-connection recording alert and reports ERROR_TYPE_NO_DEVICE_ERROR to the outer callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingStandbySongCheck : (Boolean) -> Unit
{
    private var callback: ((error: KotlinErrorType?) -> Unit)? = null
    constructor(callback: ((error: KotlinErrorType?) -> Unit)?, controller: RecordingController, mainAppType: MainAppType)
    {
        this.controller = controller
        this.callback = callback
        this.appType = mainAppType
    }
    private var controller: RecordingController?= null
    private var appType: MainAppType
    override fun invoke(result: Boolean)
    {
        if(result)
        {
            val re = RecordingStandbyLockCheck(callback, controller!!, appType)
            // the reset flag keeps its default value
            SongUtility.stopAllPlayingWithResetABRepeat { re(it) }
        }
        else
        {
            // The alert is shown here, so later code receiving the no-device error does not need
            // to raise it again.
            RecordingAlertManager.sharedInstance.showRecAlert(RecAlertID.invalidConnected)
            callback?.invoke(KotlinErrorType.ERROR_TYPE_NO_DEVICE_ERROR)
        }
    }
}
