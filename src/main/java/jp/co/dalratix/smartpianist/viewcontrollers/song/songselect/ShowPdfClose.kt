/*
 * Asks the parent fragment, when it is a CommonFragment, to dismiss itself with ShowPdfOpenMenu as
 * the follow-up; otherwise nothing happens.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

data class ShowPdfClose(val fragment: SongSelectDetailFragment) : () -> Unit {

    override fun invoke() {
        (fragment.parentFragment as? CommonFragment)?.dismissFragment(true, ShowPdfOpenMenu)
    }
}
