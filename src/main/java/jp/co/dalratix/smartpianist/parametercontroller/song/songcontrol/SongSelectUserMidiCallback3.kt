/*
 * Turns a no-argument completion into callback(null), which signals success; it does nothing when
 * callback is null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiCallback3 ( val callback: ((KotlinErrorType?) -> Unit)?) : () -> Unit {


    override fun invoke() {
        this@SongSelectUserMidiCallback3.callback?.invoke(null)
    }
}
