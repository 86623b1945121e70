/*
 * Last step of the chain. It syncs the A-B repeat state with storage, unpauses the controller and
 * clears the timing clock count. For audio songs it also makes a media-session call with the other
 * controller's current song. It invokes callback only after all of these.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper

class SongSelectFinishedPlayStop(val controller: SongControlSelectorInternal,val otherController: SongControlSelectorInternal,val callback: ( () -> Unit)?) : () -> Unit {
    override fun invoke() {
        SongRecController.instance.abRepeatController!!.syncWithStorage()
        controller.setPaused(false)
        TimingClockController.clearClockCount()

        if (controller.songKind.isAudioSong()) {
            MediaSessionCompat.H4(SongSetupWrapper.shared, otherController.currentSong, false, 2, null)
        }

        // A null callback is skipped, so the chain still finishes its resets.
        callback?.invoke()
    }
}
