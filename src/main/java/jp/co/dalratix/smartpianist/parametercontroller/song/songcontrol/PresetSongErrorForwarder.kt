/*
 * Discards the error it is called with and reports the one it was constructed with to the optional
 * callback instead.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class PresetSongErrorForwarder(private val callback : ((error: KotlinErrorType?) -> Unit)?, private val error : KotlinErrorType) : (KotlinErrorType?) -> Unit {
    override fun invoke(nullK: KotlinErrorType?) {
        callback?.invoke(error)
    }
}
