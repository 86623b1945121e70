/*
 * Last step created by RecordingControllerCloseStandbyStop: runs the optional callback whether or
 * not synchroStartOffWhenSynchroOn reported an error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * callback notify completion of closeStandby processing
 */
class RecordingControllerCloseStandbyNotify(val callback: (() -> Unit)?): Function1<KotlinErrorType?, Unit> {
    override fun invoke(errorType: KotlinErrorType?) {
        callback?.invoke()
    }
}
