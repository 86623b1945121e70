/*
 * Captures a callback and a result so the result can be delivered later as a no-argument task.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StylePlaybackErrorDelay (private val callback: (KotlinErrorType?) -> Unit, private val error: KotlinErrorType?): () -> Unit {
    override fun invoke() {
        // The stored result, including null for success, is passed on exactly as captured.
        callback(error)
    }
}
