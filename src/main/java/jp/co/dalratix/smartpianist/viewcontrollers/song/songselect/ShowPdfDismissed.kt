/*
 * Completion for the PDF navigation: it ignores its Boolean argument and always hides progress and
 * releases the interaction lock.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

object ShowPdfDismissed :(Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
    }
}
