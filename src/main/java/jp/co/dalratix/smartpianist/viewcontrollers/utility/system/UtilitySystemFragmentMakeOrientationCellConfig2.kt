/*
 * Returns MediaSessionCompat.x() as a nullable Boolean, the same call whose result picks the
 * orientation action's branch.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

class UtilitySystemFragmentMakeOrientationCellConfig2 : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return MediaSessionCompat.x()
    }
}
