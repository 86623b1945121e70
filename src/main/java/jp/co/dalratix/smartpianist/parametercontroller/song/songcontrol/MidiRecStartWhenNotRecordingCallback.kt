/*
 * Passes the received error value unchanged to the optional wrapped callback, and does nothing
 * when that callback is null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiRecStartWhenNotRecordingCallback(private val callback: ((KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        callback?.invoke(p1)
    }

}
