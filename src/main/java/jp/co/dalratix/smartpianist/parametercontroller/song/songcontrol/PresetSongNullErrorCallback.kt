/*
 * Reports the error captured at construction, null or not, to the optional callback when one is
 * set.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PresetSongNullErrorCallback(private val callback: ((error: KotlinErrorType?) -> Unit)?, private val error: KotlinErrorType?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(error)
    }
}
