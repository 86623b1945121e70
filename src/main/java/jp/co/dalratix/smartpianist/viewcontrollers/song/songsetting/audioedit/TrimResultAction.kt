/*
 * Handles the trim result. It first releases the interaction lock and dismisses progress in every
 * case, then saves the trimmed audio under the file name and song type on success.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

internal class TrimResultAction(
    private val fragment: AudioEditFragment,
    private val fileName: String,
    private val type: SongType2
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Unlocking before the branch keeps the screen usable even when trimming fails.
        InteractionLockManager.shared.unlock()
        ProgressManager.shared.dismiss()

        if (success) {
            // The file name and type come from the constructor, fixed when the action was created.
            fragment.saveTrimmedAudio(fileName, type)
        } else {
            // 処理失敗
            val fm = FileManager.instance
            if (fm.exists2(fileName)) {
                fm.isDirectory(fileName)
            }
        }
    }
}
