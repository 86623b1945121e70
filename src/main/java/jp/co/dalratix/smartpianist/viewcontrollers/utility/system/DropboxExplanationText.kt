/*
 * Returns whatever MediaSessionCompat.q1 gives for the dropboxExplanation menu entry, which may be
 * null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object DropboxExplanationText : () -> String? {
    override fun invoke(): String? {
        return MediaSessionCompat.q1(UtilitySystemMenu.dropboxExplanation)
    }
}
