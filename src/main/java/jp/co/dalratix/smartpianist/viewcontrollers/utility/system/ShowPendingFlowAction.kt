/*
 * If the weakly held fragment is still alive, resumes whichever flow it marked as pending.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistAppearance

internal class ShowPendingFlowAction(private val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> Unit {
    override fun invoke() {
        // 대기중인 백업/복구가 있으면 시작
        fragmentRef.get()?.let { fragment ->
            SmartPianistAppearance()
            // The backup flag is checked first, so when both flags are set, only the backup flow
            // starts here.
            if (fragment.backupPending) {
                fragment.startBackupFlow()
            } else if (fragment.restorePending) {
                fragment.startRestoreFlow()
            }
        }
    }
}
