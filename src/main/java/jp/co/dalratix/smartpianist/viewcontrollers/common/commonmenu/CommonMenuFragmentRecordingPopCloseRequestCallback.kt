/*
 * Navigates the drawer menu to the song main screen, passing false and null to navigateTo.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment

object CommonMenuFragmentRecordingPopCloseRequestCallback : () -> Unit {
    override fun invoke() {
        // SongMainPhoneBaseFragment is built while CommonUtility reports the app in background,
        // and SongMainMasterFragment otherwise.
        val fragment = when (CommonUtility.isAppInBackground) {
            true -> SongMainPhoneBaseFragment.newInstance()
            false -> SongMainMasterFragment.create()
        }
        MMDrawerMenu.shared.navigateTo(fragment, false, null)
    }
}
