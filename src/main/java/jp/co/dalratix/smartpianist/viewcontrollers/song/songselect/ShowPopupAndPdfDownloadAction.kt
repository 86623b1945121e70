/*
 * Locks interaction and shows progress, then starts a PDF score download on a new
 * PDFScoreDownloaderImpl, with PdfDownloadCallback receiving the fragment and song.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreDownloaderImpl
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal class ShowPopupAndPdfDownloadAction(
    private val fragment: SongSelectDetailFragment,
    val info: SongDataInfo
) : () -> Unit {
    override fun invoke() {
        // Lock and progress stay in place until a later step releases them;
        // ShowWarningDownloadAction and SerialCheckerShowAction both dismiss and unlock.
        InteractionLockManager.shared.lock()
        ProgressManager.shared.show()
        PDFScoreDownloaderImpl().download(PdfDownloadCallback(fragment, info))
    }
}
