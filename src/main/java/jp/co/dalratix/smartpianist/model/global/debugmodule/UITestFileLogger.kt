package jp.co.dalratix.smartpianist.model.global.debugmodule

import java.io.File
import jp.co.dalratix.smartpianist.SmartPianistApplication

/** In test mode, DebugModule's lines also go to a file that UI tests read back. */
class UITestFileLogger(private val file: File) {
    @Synchronized
    fun log(line: String) {
        file.appendText(line + "\n")
    }
}

/** uitest.log in the app's files directory. */
val uiTestFileLogger: UITestFileLogger by lazy {
    UITestFileLogger(File(SmartPianistApplication.getInstance().filesDir, "uitest.log"))
}
