/*
 * Schedules new-recording setup on the UI thread, followed by part setting. SetupNewRecording gets
 * a SetupPartSettingCallback that wraps the optional callback. Because of this, the tempo reset
 * runs only after setup reports no error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingAndPartSetting : () -> Unit {
    private var controllerRef: WeakReference<RecordingControllerEx>
    private var callback: ((KotlinErrorType?) -> Unit)?

    constructor(controllerRef: WeakReference<RecordingControllerEx>, callback: ((KotlinErrorType?) -> Unit)?) {
        this.controllerRef = controllerRef
        this.callback = callback
    }

    override fun invoke() {
        // Nothing is scheduled once the controller has been collected.
        controllerRef.get()?.let {
            CommonUtility.runOnUiThread(
                SetupNewRecording(WeakReference(it), SetupPartSettingCallback(callback))
            )
        }
    }
}
