/*
 * Turns a no-argument completion into an error callback and reports null, meaning no error, to the
 * optional callback if one is set.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingStartCallback : () -> Unit {
    private var callback: ((KotlinErrorType?) -> Unit)?

    constructor(callback: ((KotlinErrorType?) -> Unit)?) {
        this.callback = callback
    }

    override fun invoke() {
        callback?.invoke(null)
    }
}
