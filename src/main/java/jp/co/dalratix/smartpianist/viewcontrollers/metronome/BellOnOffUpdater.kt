/*
 * Syncs the metronome bell switch with the stored METRO_SOUND value and locks the switch while a
 * song is playing; invoke skips the work when the fragment is gone or has no context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class BellOnOffUpdater(private val fragmentRef: WeakReference<MetronomeFragment>) : () -> Unit {
    fun update(fragment: MetronomeFragment) {
        // Any nonzero stored value turns the switch on, so 1 and 2 both read as on.
        fragment.binding.bellOnOffSw.setOn(
            MediaSessionCompat.L5(fragment.metronomeController.parameterStorage, Pid.METRO_SOUND, null, null, 6, null) as Int != 0
        )
        fragment.binding.bellOnOffSw.isEnabled =
            !SongRecController.instance.songControlSelector!!.isPlaying
    }

    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.context?.let {
                this.update(fragment)
            }
        }
    }
}
