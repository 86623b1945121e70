/*
 * Starts the rec part on/off setup in two stages. GuidePartVoiceControlAction runs on the UI
 * thread with the part controller held weakly and is given
 * RecordingControllerPartOnOffStyleCallback as its completion. That callback sets the style rec
 * part and reports to the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Initializes the rec part on/off setup: guide part voice control, then the style rec part.
 */
class RecordingControllerPartOnOffAction(private val controllerRef: WeakReference<RecordingController>,
                                         private val callback: ((KotlinErrorType?) -> Unit)?): Function0<Unit> {
    override fun invoke() {
        controllerRef.get()?.let {controller ->
            val partController = controller.partController
            val styleCallback = RecordingControllerPartOnOffStyleCallback(callback, controller)
            CommonUtility.runOnUIThread(
                GuidePartVoiceControlAction(
                    WeakReference(partController), styleCallback))
        }
    }
}
