package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import androidx.appcompat.app.AppCompatActivity

import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.PDFDialogFragment

/**
 * Opens a PDF file using PDFDialogFragment
 */
class ShowPdfAction(private val url: String, private val activity: AppCompatActivity) : () -> Unit {

    /**
     * Each call shows a new dialog. filePath is set before show runs, with tag "closer".
     */
    override fun invoke() {
        val dialogFragment = PDFDialogFragment()
        dialogFragment.filePath = url
        dialogFragment.show(activity.getSupportFragmentManager(), "closer")
    }
}
