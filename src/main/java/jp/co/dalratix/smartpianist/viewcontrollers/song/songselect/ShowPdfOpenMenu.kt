/*
 * Navigates the drawer menu to a new SongMainPDFBaseFragment, passing true and ShowPdfDismissed,
 * which clears progress and unlocks interaction afterwards.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPDFBaseFragment

object ShowPdfOpenMenu :()-> Unit {

    override fun invoke() {
        MMDrawerMenu.shared.navigateTo(SongMainPDFBaseFragment(), true, ShowPdfDismissed)
    }
}
