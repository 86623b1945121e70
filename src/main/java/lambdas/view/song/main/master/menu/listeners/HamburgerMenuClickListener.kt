package lambdas.view.song.main.master.menu.listeners

import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.HamburgerMenuButtonTapped
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainMasterFragment

/** The song main screen's menu button toggles the drawer menu. */
class HamburgerMenuClickListener(private val fragment: SongMainMasterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.menu.toggle(HamburgerMenuButtonTapped.instance)
    }
}
