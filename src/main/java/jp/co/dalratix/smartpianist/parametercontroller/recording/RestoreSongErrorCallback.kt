/*
 * Adapts a plain callback to a handler that takes a flag and an error; both arguments are ignored
 * and the callback is invoked if set.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongErrorCallback constructor(
    private val callback: (() -> Unit)? // コールバック
) : (Boolean, KotlinErrorType?) -> Unit {
    override fun invoke(session: Boolean, errorCode: KotlinErrorType?) {
        callback?.invoke()
    }
}
