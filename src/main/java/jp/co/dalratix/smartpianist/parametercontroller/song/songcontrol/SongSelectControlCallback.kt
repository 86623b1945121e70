package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Forwards the error unchanged to the optional callback; without a callback the result is dropped.
 */
class SongSelectControlCallback(private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        callback?.invoke(error)
    }
}
