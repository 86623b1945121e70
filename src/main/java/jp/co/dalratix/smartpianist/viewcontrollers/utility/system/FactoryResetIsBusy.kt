/*
 * Returns MediaSessionCompat.x(), the same condition FactoryResetCellAction checks before offering
 * a reset.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat

object FactoryResetIsBusy : () -> Boolean {
    override fun invoke(): Boolean {
        return MediaSessionCompat.x()
    }
}
