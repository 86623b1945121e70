/*
 * Wraps a Boolean callback as a function object that forwards each call to it unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

class InitPlayStatusForAudioManagerCallback( val callback :(Boolean) -> Unit):(Boolean)->Unit{
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
