/*
 * Returns MediaSessionCompat.q1 for the firmUpdateExplanation entry, possibly null, like the other
 * explanation text objects.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object FirmUpdateExplanationText : () -> String? {
    override fun invoke(): String? {
        return MediaSessionCompat.q1(UtilitySystemMenu.firmUpdateExplanation)
    }
}
