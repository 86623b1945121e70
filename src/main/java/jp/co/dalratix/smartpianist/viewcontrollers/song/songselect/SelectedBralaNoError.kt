/*
 * Error handler that ends the progress display and the interaction lock, then shows the download
 * warning on the fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

data class SelectedBralaNoError(
    val fragment: SongSelectDetailFragment)  : (Throwable) -> Unit {
    /**
     * The throwable is not inspected, so every error gets the same warning.
     */
    override fun invoke(it: Throwable) {
        ProgressManager.shared.dismiss()
        InteractionLockManager.shared.unlock()
        fragment.showWarningDownload()
    }
}
