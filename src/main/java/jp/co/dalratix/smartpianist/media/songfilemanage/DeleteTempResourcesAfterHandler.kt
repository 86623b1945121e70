/*
 * Ignores its bundle and asks MediaFileManager to delete the temporary resources.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.os.Bundle

internal object DeleteTempResourcesAfterHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        MediaFileManager.sharedInstance.apply {
            deleteTempResources()
        }
    }
}
