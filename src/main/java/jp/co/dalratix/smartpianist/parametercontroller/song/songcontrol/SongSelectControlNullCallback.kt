/*
 * Adapts a no-argument completion into the error callback by always passing null, which signals
 * success.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectControlNullCallback(val callback: ((KotlinErrorType?) -> Unit)?) : () -> Unit {

    override fun invoke() {
        callback?.invoke(null)
    }
}
