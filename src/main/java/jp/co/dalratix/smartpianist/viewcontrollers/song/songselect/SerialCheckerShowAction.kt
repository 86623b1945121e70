/*
 * Runs when the serial checker is shown: it dismisses the shared progress indicator, unlocks
 * interaction, and arms the checker's success callback with SerialCheckerCertifiedAction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.song.pdf.PDFScoreSerialCheckerFragment

internal class SerialCheckerShowAction(
    private val checker: PDFScoreSerialCheckerFragment,
    private val fragment: SongSelectDetailFragment,
    val info: SongDataInfo
) : () -> Unit {
    override fun invoke() {
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
        // The action is assigned, not invoked, so certification only proceeds when the checker
        // itself fires onSuccessCallback.
        checker.onSuccessCallback = SerialCheckerCertifiedAction(checker, fragment, info)
    }
}
