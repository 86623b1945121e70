/*
 * While a transfer is running, it rebroadcasts the bundle's integer "data" progress as a
 * "fileTransferProgress" intent carrying the same "data" extra. Notifications that arrive outside
 * a transfer are dropped.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.content.Intent
import android.os.Bundle
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

internal object TransferProgressNotificationHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (MediaFileManager.transferring) {
            NotificationCenter.shared.sendIntent(Intent("fileTransferProgress").also {
                val data = bundle.get("data") as Int
                it.putExtra("data", data)
            })
        }
    }
}
