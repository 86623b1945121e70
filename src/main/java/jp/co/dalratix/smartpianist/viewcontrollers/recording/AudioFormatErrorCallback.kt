/*
 * Adapts callback to an error-taking function: the error type is ignored, and callback is called
 * when it is non-null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class AudioFormatErrorCallback(
    private val callback: (() -> Unit)?
) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorType: KotlinErrorType?) {
        if (callback != null){
            callback.invoke()
        }
    }
}
