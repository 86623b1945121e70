/*
 * Returns the app to its start screen. On the UI thread it navigates the given menu to a default
 * fragment chosen from the current app state's spec, without the extra flag or argument, and then
 * closes the drawer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianistcore.spec.PianoScreenAbility

class VCResetter(val menu: Menu) {

    companion object {
        fun getDefaultFragment(): CommonFragment {
            val ast = DependencySetup.shared.appStateStore.current
            return MediaSessionCompat.V1(
                when (ast.spec.pianoScreenAbility) {
                    // The piano entry is used only when pianoScreenAbility is yes, and any other
                    // value falls back to the song entry; the chosen entry is passed to
                    // MediaSessionCompat.V1.
                    PianoScreenAbility.yes -> HumbergerMenu.piano
                    else -> HumbergerMenu.song
                }
            )
        }
    }
    fun reset() {
        CommonUtility.runOnUiThread {
            menu.navigateTo(getDefaultFragment(), false, null)
            menu.closeDrawerAndRefresh()
        }
    }
}
