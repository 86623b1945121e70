/*
 * Returns MediaSessionCompat.t1 applied to UtilitySystemMenu.backup as the backup cell's title.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

internal fun backupOpenListTitle()
        = run { MediaSessionCompat.t1(UtilitySystemMenu.backup) }
