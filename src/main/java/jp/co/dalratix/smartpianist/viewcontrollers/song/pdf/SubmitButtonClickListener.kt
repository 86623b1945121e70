package jp.co.dalratix.smartpianist.viewcontrollers.song.pdf

import android.view.View

/**
 * Check: the serial number entered is checked and the error shown.
 */
class SubmitButtonClickListener(private val fragment: PDFScoreSerialCheckerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.serialNumber = fragment.binding.serialInput.text?.toString()
        fragment.verifySerial(true) { }
    }
}
