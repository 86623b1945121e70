/*
 * Wraps an optional Boolean callback as Function1<Any, Unit>, casting each argument to Boolean
 * (throwing otherwise) before forwarding it.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

internal class InitPlayStatusForAudioManagerCallback(private val callback: ((Boolean) -> Unit)?) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val booleanValue = p1 as Boolean
        callback?.invoke(booleanValue)
    }
}
