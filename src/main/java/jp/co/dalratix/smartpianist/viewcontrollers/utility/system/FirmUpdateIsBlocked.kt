/*
 * True when either x() or t() is true, the two conditions FirmUpdateCellAction rejects first.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object FirmUpdateIsBlocked : () -> Boolean {
    override fun invoke(): Boolean {
        return MediaSessionCompat.x() || MediaSessionCompat.t()
    }
}
