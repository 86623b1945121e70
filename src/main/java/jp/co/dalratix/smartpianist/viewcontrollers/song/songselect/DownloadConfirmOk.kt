/*
 * OK handler for the download confirmation alert: it runs the optional callback first, then hides
 * progress and releases the interaction lock.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

data class DownloadConfirmOk(val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        // A null callback is skipped; a non-null one runs while progress is still shown and
        // interaction still locked.
        callback?.invoke()
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
    }
}
