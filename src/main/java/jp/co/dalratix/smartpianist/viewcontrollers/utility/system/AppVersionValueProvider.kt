/*
 * Supplies a cell value from UtilitySystemMenu.appVer, or an empty string when that yields null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object AppVersionValueProvider: () -> Any?
{
    override fun invoke(): Any = MediaSessionCompat.t1(UtilitySystemMenu.appVer) ?: ""
}
