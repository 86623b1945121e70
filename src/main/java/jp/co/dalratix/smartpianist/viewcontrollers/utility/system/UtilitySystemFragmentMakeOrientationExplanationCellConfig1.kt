/*
 * Supplies the orientation explanation text as the string MediaSessionCompat.q1 returns for
 * UtilitySystemMenu.orientationExplanation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

class UtilitySystemFragmentMakeOrientationExplanationCellConfig1 : Function0<String?> {
    override fun invoke(): String? =
        MediaSessionCompat.q1(UtilitySystemMenu.orientationExplanation)
}
