/*
 * Supplies a cell's label as the string MediaSessionCompat.t1 returns for
 * UtilitySystemMenu.appLanguage.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

class UtilitySystemFragmentMakeLanguageCellConfigOpenListCell1 : Function0<String?> {
    override fun invoke(): String? =
        MediaSessionCompat.t1(UtilitySystemMenu.appLanguage)
}
