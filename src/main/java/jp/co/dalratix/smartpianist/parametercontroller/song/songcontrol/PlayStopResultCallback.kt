/*
 * Adapts an error-only completion to the two-argument form, always reporting false as the first
 * argument.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PlayStopResultCallback(private val callback: ((Boolean, KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        callback?.invoke(false, error)
    }
}
