/*
 * Returns MediaSessionCompat.t1 for the eula entry; unlike the Dropbox title, a null result passes
 * through.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object EulaOpenListTitle : () -> String? {
    override fun invoke(): String? {
        return MediaSessionCompat.t1(UtilitySystemMenu.eula)
    }
}
