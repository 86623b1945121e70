/*
 * Ignores the argument it is invoked with and reports the error captured at construction to the
 * optional callback, doing nothing if the callback is null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AudioSongErrorForwarderA(private val callback : ((error: KotlinErrorType?) -> Unit)?, private val error : KotlinErrorType) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorB: KotlinErrorType?) {
        callback?.invoke(error)
    }
}
