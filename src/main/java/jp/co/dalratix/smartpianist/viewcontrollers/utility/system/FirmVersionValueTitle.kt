/*
 * Returns MediaSessionCompat.t1 for the firmVer entry and passes a null result through unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object FirmVersionValueTitle : () -> String? {
    override fun invoke(): String? {
        return MediaSessionCompat.t1(UtilitySystemMenu.firmVer)
    }
}
