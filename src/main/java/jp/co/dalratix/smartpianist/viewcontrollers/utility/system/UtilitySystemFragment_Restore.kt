/*
 * Runs a Restore and mirrors each of its progress callbacks into the shared ProgressManager.
 * Dismissing the progress is left to the caller on the restore thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.Restore
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestoreState
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

/** Runs the restore and shows its progress with a text for each state. */
internal fun doRestore() {
    // The callback gives progress as a Double, which is narrowed to Float for the progress
    // display.
    Restore().restore { progress: Double, restoreState: RestoreState ->
        val progressFloat = progress.toFloat()
        when (restoreState) {
            RestoreState.download -> {
                val restoreStartStr =
                    Localize.getString(R.string.restore_start)
                ProgressManager.shared.showProgress(
                    progressFloat,
                    restoreStartStr
                )
            }
            // The unarchive and replace stages share the general completion text, so only the
            // download stage shows the start text.
            RestoreState.unarchive, RestoreState.replace -> {
                val restoreEndStr =
                    Localize.getString(R.string.general_complete)
                ProgressManager.shared.showProgress(
                    progressFloat,
                    restoreEndStr
                )
            }
        }
    }
}
