/*
 * Returns MediaSessionCompat.q1 for the factoryResetExplanation entry, the same way the Dropbox
 * and firmware explanation objects do.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object FactoryResetExplanationText : () -> String? {
    override fun invoke(): String? {
        return MediaSessionCompat.q1(UtilitySystemMenu.factoryResetExplanation)
    }
}
