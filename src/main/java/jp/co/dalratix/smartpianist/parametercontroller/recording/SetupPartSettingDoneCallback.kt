/*
 * Ends the part-setting chain: it passes whatever it receives, null included, to the optional
 * callback, or drops the result when no callback is set.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupPartSettingDoneCallback : (KotlinErrorType?) -> Unit {
    private var callback: ((KotlinErrorType?) -> Unit)?

    constructor(callback: ((KotlinErrorType?) -> Unit)?) {
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        callback?.invoke(error)
    }
}
