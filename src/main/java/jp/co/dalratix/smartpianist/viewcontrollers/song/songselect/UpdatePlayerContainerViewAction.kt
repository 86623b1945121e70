/*
 * A callable action that shows the detail fragment's player frame as VISIBLE, or as GONE when
 * isPlayerHidden is true, so a hidden player also frees its layout space.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.view.View

class UpdatePlayerContainerViewAction(private val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {
        val hidden = fragment.isPlayerHidden
        with(fragment.binding.frameLayout) {
            visibility = if (hidden) View.GONE else View.VISIBLE
        }
    }
}
