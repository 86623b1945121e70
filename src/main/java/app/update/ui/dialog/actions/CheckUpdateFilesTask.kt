package app.update.ui.dialog.actions

import jp.co.dalratix.smartpianist.updater.CheckUpdateFilesSizeCallback
import jp.co.dalratix.smartpianist.updater.UpdateActivity

/**
 * Run on UpdateActivity's executor: asks the updater for the size of newer models; the answer goes
 * to CheckUpdateFilesSizeCallback (a confirm dialog, or straight on to MainActivity).
 */
class CheckUpdateFilesTask(private val activity: UpdateActivity) : Runnable {
    override fun run() {
        UpdateActivity.updater.checkUpdateFilesSize(CheckUpdateFilesSizeCallback(activity))
    }
}
