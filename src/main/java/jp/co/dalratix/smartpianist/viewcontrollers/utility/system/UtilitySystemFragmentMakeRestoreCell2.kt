/*
 * Returns MediaSessionCompat.x(), the same value that picks the restore action's branch.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

class UtilitySystemFragmentMakeRestoreCell2 : Function0<Boolean?> {
    override fun invoke(): Boolean? =
        MediaSessionCompat.x()
}
