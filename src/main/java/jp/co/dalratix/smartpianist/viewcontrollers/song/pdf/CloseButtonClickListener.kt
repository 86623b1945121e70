/*
 * Close: dismisses the serial-number screen, passing it the fragment's own completion to run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.pdf

import android.view.View

class CloseButtonClickListener(private val fragment: PDFScoreSerialCheckerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissFragment(true, fragment.completion)
    }
}
