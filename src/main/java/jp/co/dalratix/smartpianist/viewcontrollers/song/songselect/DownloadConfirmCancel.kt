/*
 * Cancel handler for the PDF download confirmation alert: it hides the progress indicator and
 * releases the interaction lock, and does nothing else.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

object DownloadConfirmCancel :() -> Unit  {

    override fun invoke() {
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
    }
}
