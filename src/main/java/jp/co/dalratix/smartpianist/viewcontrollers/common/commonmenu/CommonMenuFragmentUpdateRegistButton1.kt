/*
 * Enables the help button, except while the recording control status has ordinal 4, when it is
 * disabled. Nothing happens if the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import java.lang.ref.WeakReference

internal class CommonMenuFragmentUpdateRegistButton1(
    private val weakFragment: WeakReference<CommonMenuFragment>
) : Function0<Unit> {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return

        // recordingControlSelector must be set before this runs, because it is force-unwrapped.
        when (SongRecController.instance.recordingControlSelector!!.getSongControlStatus().ordinal) {
            4 -> {
                fragment.binding.helpButton.isEnabled = false
            }
            else -> {
                fragment.binding.helpButton.isEnabled = true
            }
        }
    }
}
