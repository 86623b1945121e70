/*
 * Deferred error report: when run, it passes the error captured at construction, null or not, to
 * the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class PresetSongErrorCallback(val callback: ((errorCode: KotlinErrorType?) -> Unit)?, val error: KotlinErrorType?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(error)
    }
}
