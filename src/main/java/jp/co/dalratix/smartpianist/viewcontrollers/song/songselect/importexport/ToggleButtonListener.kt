package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.view.View

/**
 * The back button of a sub-folder's list: goes back to the folder above.
 */
class ToggleButtonListener(private val fragment: UserSongDropBoxTableFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popSelf()
    }
}
