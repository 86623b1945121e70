/*
 * Adapts a no-argument completion to the caller's error callback by always reporting null, meaning
 * success; a null callback does nothing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class AudioSongDoneCallback(val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
