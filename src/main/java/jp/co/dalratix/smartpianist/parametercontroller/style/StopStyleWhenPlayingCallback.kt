/*
 * Passes the received error, or null, to completion when one was supplied; without one, nothing
 * happens beyond the cast.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopStyleWhenPlayingCallback(completion: ((KotlinErrorType?) -> Unit)?) : (Any?) -> Unit  {
    private var completion = completion
    override fun invoke(obj: Any?) {
        val data = obj as KotlinErrorType?

        if (completion != null) {
            completion?.invoke(data)
        }
    }
}
