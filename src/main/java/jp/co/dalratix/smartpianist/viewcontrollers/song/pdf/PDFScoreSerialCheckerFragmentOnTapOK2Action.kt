/*
 * Closes the serial-checker fragment, handing its completion to dismissFragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.pdf

class OnTapOkCloseAction(private val fragment: PDFScoreSerialCheckerFragment): (() -> Unit){
    override fun invoke() {
        fragment.dismissFragment(true, fragment.completion)
    }
}
