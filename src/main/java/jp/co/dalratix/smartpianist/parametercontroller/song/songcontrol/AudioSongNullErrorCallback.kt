/*
 * Ends the audio chain after AudioSongSelectCallback by reporting null, meaning no error, to the
 * optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AudioSongNullErrorCallback(private val callback: ((error: KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
