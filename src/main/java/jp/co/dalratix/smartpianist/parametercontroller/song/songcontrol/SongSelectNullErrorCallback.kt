/*
 * Used on the success path of SongSelectLoadCallback and reports null, meaning no error, to the
 * optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SongSelectNullErrorCallback(private val callback: ((error: KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
