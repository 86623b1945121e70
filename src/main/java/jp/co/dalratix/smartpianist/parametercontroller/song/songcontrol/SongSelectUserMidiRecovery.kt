/*
 * Reports success by calling callback with null. It runs after the media-session call on the
 * instrument-type branch.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiRecovery(val callback: ((KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        this@SongSelectUserMidiRecovery.callback?.invoke(null)
    }
}
