/*
 * Given to the recording confirm window; when run, it reports success by passing null to the
 * callback, if any.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ForRecordingCompleteAction (private val callback: ((errorType: KotlinErrorType?) -> Unit)?
) :(() -> Unit){
    override fun invoke() {
        callback?.invoke(null)
    }
}
