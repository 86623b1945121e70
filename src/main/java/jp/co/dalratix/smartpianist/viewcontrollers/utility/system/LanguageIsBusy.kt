/*
 * Returns MediaSessionCompat.x(), the check LanguageCellAction makes before opening the picker.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object LanguageIsBusy : () -> Boolean {
    override fun invoke(): Boolean {
        return MediaSessionCompat.x()
    }
}
