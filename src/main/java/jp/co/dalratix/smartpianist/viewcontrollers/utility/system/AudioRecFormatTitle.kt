/*
 * Returns MediaSessionCompat.t1 applied to UtilitySystemMenu.audioRecFormat as the cell's title.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

internal fun audioRecFormatTitle()
        = run { MediaSessionCompat.t1(UtilitySystemMenu.audioRecFormat) }
