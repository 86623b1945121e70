/*
 * Stateless singleton that dismisses the shared progress indicator and unlocks interaction,
 * undoing the lock-and-show of ShowPopupAndPdfDownloadAction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal object ShowWarningDownloadAction : () -> Unit {
    override fun invoke() {
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
    }
}
