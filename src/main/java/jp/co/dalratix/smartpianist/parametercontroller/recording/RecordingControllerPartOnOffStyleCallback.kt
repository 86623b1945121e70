/*
 * Second stage of rec part on/off setup, run with the result of the guide part voice control.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * After the guide part voice control succeeds, sets up the style rec part.
 */
class RecordingControllerPartOnOffStyleCallback(val callback: ((KotlinErrorType?) -> Unit)?,
                                                val controller: RecordingController): Function1<KotlinErrorType?, Unit> {
    override fun invoke(type: KotlinErrorType?) {
        if (type == null) {
            // Style rec is on only for the style main app in newRec mode, and off in every other
            // case.
            val isOn: Boolean = controller.isStyleMainApp() && controller.recordingMode == RecordingMode.newRec
            controller.partController.styleRecControl(isOn, RecordingControllerPartOnOffCallback(callback))
        } else {
            // An earlier error skips styleRecControl and reaches the callback unchanged.
            callback?.invoke(type)
        }
    }
}
