package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Forwards the result of the style rec part setting.
 */
class RecordingControllerPartOnOffCallback(val callback: ((KotlinErrorType?) -> Unit)?): Function1<KotlinErrorType?, Unit> {
    override fun invoke(type: KotlinErrorType?) {
        // Forwards the style step's result unchanged: null on success, otherwise the error.
        if (type == null) {
            callback?.invoke(null)
        } else {
            callback?.invoke(type)
        }
    }
}
