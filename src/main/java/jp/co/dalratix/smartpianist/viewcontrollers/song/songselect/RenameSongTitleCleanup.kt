/*
 * Cleanup after the rename dialog: it hides the soft keyboard, and does nothing when the fragment
 * has no context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

data class RenameSongTitleCleanup(val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {

            CommonUI.hideKeyboard(it)

        }
    }
}
