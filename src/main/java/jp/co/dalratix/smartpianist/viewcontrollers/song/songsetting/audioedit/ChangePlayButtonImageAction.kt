/*
 * Keeps the play button image in step with the audio song controller, showing a stop icon while a
 * song plays and a play icon otherwise.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

internal class ChangePlayButtonImageAction(private val fragment: AudioEditFragment) : () -> Unit {
    override fun invoke() {
        // Both !! checks throw if the controller or the binding is unset.
        val ctrl = SongRecController.instance.audioSongController!!
        if (ctrl.isSongPlaying()) {
            fragment.binding!!.imageView.setImageResource(R.drawable.ic_stop_circle_48)
        } else {
            fragment.binding!!.imageView.setImageResource(R.drawable.ic_play_circle_48)
        }
    }
}
