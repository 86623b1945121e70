package jp.co.dalratix.smartpianist.viewcontrollers.song.pdf

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.PDFScoreDownloaderImpl
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

/**
 * OK: the serial number entered is checked, and the scores are downloaded for one that passes.
 */
class CheckButtonClickListener(private val fragment: PDFScoreSerialCheckerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.serialNumber = fragment.binding.serialInput.text?.toString()
        fragment.verifySerial(true) {
            InteractionLockManager.shared.lock()
            ProgressManager.shared.show()
            PDFScoreDownloaderImpl().download(OnTapOkResultHandler(fragment))
        }
    }
}
