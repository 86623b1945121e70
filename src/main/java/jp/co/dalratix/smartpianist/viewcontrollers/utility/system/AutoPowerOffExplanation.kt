/*
 * Returns MediaSessionCompat.q1 applied to UtilitySystemMenu.autoPowerOffExplanation, the same
 * call pattern as the other explanation functions.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

internal fun autoPowerOffExplanation()
        = run { MediaSessionCompat.q1(UtilitySystemMenu.autoPowerOffExplanation) }
