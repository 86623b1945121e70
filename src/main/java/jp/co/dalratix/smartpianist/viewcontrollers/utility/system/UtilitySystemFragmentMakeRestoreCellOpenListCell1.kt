/*
 * Supplies the restore cell's label as the string MediaSessionCompat.t1 returns for
 * UtilitySystemMenu.restore.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

class UtilitySystemFragmentMakeRestoreCellOpenListCell1 : Function0<String?> {
    override fun invoke(): String? =
        MediaSessionCompat.t1(UtilitySystemMenu.restore)
}
