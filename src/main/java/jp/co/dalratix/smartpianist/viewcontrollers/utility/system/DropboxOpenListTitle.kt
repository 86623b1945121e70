/*
 * Returns MediaSessionCompat.t1 for the dropbox menu entry, with a null result turned into an
 * empty string.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object DropboxOpenListTitle : () -> String {
    override fun invoke(): String {
        return MediaSessionCompat.t1(UtilitySystemMenu.dropbox) ?: ""
    }
}
