/*
 * Shows a PDF file full-screen in a dialog with a close button. filePath must be set before the
 * dialog is created, because createDialog reads it once; with no path the viewer stays empty.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.source.FileSource

import java.io.File

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialog
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialogFragment

class PDFDialogFragment : CommonDialogFragment() {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    var filePath: String? = null

    override fun createDialog(savedInstanceState: Bundle?): CommonDialog {
        val dialog = CommonDialog(activity!!)
        // A window feature has to be requested before setContentView, so this call comes first.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.common_pdf_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.LTGRAY))
        val path = filePath
        if (path != null) {
            val fileReader = File(path)
            val pdfView = dialog.findViewById<PDFView>(R.id.pdfView)
            // Clears any document the view still holds before the new one is configured.
            pdfView.recycle()
            pdfView.useBestQuality(true)
            pdfView.setBackgroundColor(Color.LTGRAY)
            // Sets vertical swiping, double-tap zoom, annotation rendering, a spacing of 10
            // between pages and page 0 as the first page shown. Page-change events are ignored,
            // and load starts the rendering.
            val configurator = pdfView.Configurator(FileSource(fileReader), null)
            configurator.enableSwipe(true)
            configurator.swipeHorizontal(false)
            configurator.enableDoubletap(true)
            configurator.defaultPage(DEFAULT_PAGE)
            configurator.enableAnnotationRendering(true)
            configurator.spacing(10)
            configurator.onPageChange(OnPageChangeListener { _, _ -> })
            configurator.load()
        }

        dialog.findViewById<ImageButton>(R.id.closeBtn).setOnClickListener { v ->
            dismiss()
        }

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // The window does not take input focus, and with full width and height plus a dim of 0 the
        // content behind is not darkened.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val wMlp = dialog.window!!.attributes
        wMlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wMlp.height = WindowManager.LayoutParams.MATCH_PARENT
        wMlp.dimAmount = 0f
        // Writing the attributes back applies the size and dim changes to the window.
        dialog.window!!.attributes = wMlp

        return dialog
    }

}
