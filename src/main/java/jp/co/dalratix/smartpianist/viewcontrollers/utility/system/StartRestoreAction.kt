/*
 * Handles the user's answer about restoring a backup. When confirm is false, only an error alert
 * is shown. When it is true, a caution chosen from the current spec's utility menus is shown for
 * confirmation, and the restore then runs on a background thread. While it runs, interaction is
 * locked and demo auto-start is off. Afterwards the thread reports success or the RestoreError
 * message, turns demo auto-start back on and dismisses progress. It then reloads the fragment's
 * table and unlocks on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.fatalError
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.RestoreError
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.utility.UtilityMenu

class StartRestoreAction(
    private val fragment: UtilitySystemFragment
) {
    operator fun invoke(confirm: Boolean) {
        // With no current activity, the call returns without showing anything.
        val activity = ActivityStore.currentActivity ?: return
        if (confirm) {
            val instrumentType = dbManagerProvider.getCurrentInstType()
            val appState = DependencySetup.shared.appStateStore.current
            val menus = UtilityMenu.getMenus(appState.spec)
            val message: String
            // If the current spec's menus include masterEQ, caution1 is used; otherwise caution2
            // is used.
            message = if (menus.contains(UtilityMenu.masterEQ)) {
                Localize.getString(R.string.restore_file_to_this_app_caution1)
            } else {
                Localize.getString(R.string.restore_file_to_this_app_caution2)
            }
            // Nothing below runs unless the user taps OK. The lock taken here is released only in
            // the final UI-thread block.
            activity.showConfirmDialog(message, okHandler = {
                InteractionLockManager.shared.lock()
                val startRestoreThread: CustomThread =
                    CustomThread("startRestore") {
                        // Demo auto-start stays off while the restore runs
                        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.invoke(false)
                            .subscribe()

                        try {
                            doRestore()
                            ActivityStore.currentActivity!!.showAlert(
                                Localize.getString(R.string.restore_completed)
                            )
                        } catch (e: Exception) {
                            // Only a RestoreError reaches the error alert; any other exception
                            // type goes to fatalError().
                            val restoreError = e as? RestoreError ?: fatalError()
                            ActivityStore.currentActivity!!.showErrorAlert(
                                restoreError.localizedMessage
                            )
                        }

                        // This comes after the try/catch, so demo auto-start is turned back on
                        // after both success and failure.
                        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.invoke(true)
                            .subscribe()

                        ProgressManager.shared.dismiss()

                        // The unlock comes after the reload, so input stays blocked until the
                        // table shows the restored data.
                        CommonUtility.runOnUiThread {
                            fragment.tableView!!.reloadData()
                            InteractionLockManager.shared.unlock()
                        }
                    }

                startRestoreThread.start()
            })
        } else {
            // A false confirm skips the dialog and the restore, and only posts this alert to the
            // UI thread.
            CommonUtility.runOnUiThread {
                activity.showErrorAlert(
                    Localize.getString(R.string.backup_file_is_not_yamaha)
                )
            }
        }
    }
}
