/*
 * Last link of the new-recording setup chain: it forwards the part on/off result unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupRecPartOnOffCallback (
    private val callback: ((KotlinErrorType?) -> Unit)?
): (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        // With a null callback the result is dropped.
        callback?.invoke(p1)
    }
}
