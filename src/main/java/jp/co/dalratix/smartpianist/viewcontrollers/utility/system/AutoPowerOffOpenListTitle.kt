/*
 * Returns MediaSessionCompat.t1 applied to UtilitySystemMenu.autoPowerOffSelect, the same title
 * the power-off child list receives.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

internal fun autoPowerOffOpenListTitle()
        = run { MediaSessionCompat.t1(UtilitySystemMenu.autoPowerOffSelect) }
