/*
 * Builds the backup cell's tap action. While the fragment is alive, it branches on
 * MediaSessionCompat.x(): when true, it passes the current activity to MediaSessionCompat.A;
 * otherwise it starts the fragment's backup flow.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore

internal fun backupCellAction(fragmentRef: WeakReference<UtilitySystemFragment>): () -> Unit = {
    fragmentRef.get()?.let { fragment ->
        if (MediaSessionCompat.x()) {
            MediaSessionCompat.A(ActivityStore.currentActivity)
        } else {
            fragment.startBackupFlow()
        }
    }
}
