/*
 * Relays whatever error it is invoked with, null included, to the optional callback; a missing
 * callback makes it a no-op.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SongSelectErrorForwarder4(private val callback : ((error: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        callback?.invoke(error)
    }
}
