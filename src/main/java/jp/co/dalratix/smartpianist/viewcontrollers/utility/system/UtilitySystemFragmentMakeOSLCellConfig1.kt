/*
 * Action for the OSL cell: it copies the bundled PDF raw resource into the application's cache
 * directory, then passes a ShowPdfAction for that path and the current activity to
 * CommonUtility.runOnUiThread. The copy runs on the calling thread before anything is handed on.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileCopyManager

class UtilitySystemFragmentMakeOSLCellConfig1(
    private val fragmentRef: WeakReference<UtilitySystemFragment>
) : Function0<Unit> {
    override fun invoke() {
        // Stops if the weakly held fragment has been collected; the fragment is not used past this
        // check.
        fragmentRef.get() ?: return
        // Copies the bundled OSL PDF into the cache directory, then shows it
        val pdfPath = SmartPianistApplication.getInstance().cacheDir.path + File.separator +
                "smartpianist_android_v2_3_osl.pdf"
        try {
            val inputStream =
                SmartPianistApplication.getInstance().resources.openRawResource(R.raw.smartpianist_android_v2_3_osl)
            // FileOutputStream truncates any copy left by an earlier invocation, so the cached
            // file is rewritten on each call.
            val outputStream = FileOutputStream(File(pdfPath))
            FileCopyManager.copyStream(inputStream, outputStream)
        } catch (e: Throwable) {
            // Any failure while opening or copying the resource only prints the stack trace and
            // ends without showing the PDF.
            e.printStackTrace()
            return
        }
        // With no current activity nothing is shown, although the file has already been copied.
        val activity = ActivityStore.currentActivity ?: return
        CommonUtility.runOnUiThread(ShowPdfAction(pdfPath, activity))
    }
}
