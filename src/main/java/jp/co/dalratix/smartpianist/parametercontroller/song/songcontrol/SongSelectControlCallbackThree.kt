/*
 * Relays the incoming error, null included, unchanged to the wrapped callback; a null callback
 * does nothing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectControlCallbackThree(val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(err: KotlinErrorType?) {
        callback?.invoke(err)
    }
}
