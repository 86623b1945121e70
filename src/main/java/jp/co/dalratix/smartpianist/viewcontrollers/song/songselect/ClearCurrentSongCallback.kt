/*
 * Runs after an error report of any type and clears the loaded song by asking the controller to
 * play nothing. It passes the optional follow-up through ClearCurrentSongResetCallback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ClearCurrentSongCallback(private val callback: (() -> Unit)?) : (KotlinErrorType) -> Unit {
    override fun invoke(type: KotlinErrorType) {
        val controlSelector = SongRecController.instance.songControlSelector!!
        controlSelector.playSong(null, true, ClearCurrentSongResetCallback(callback))
    }
}
