/*
 * Handles conversion progress: while an activity is available it shows the progress and marks the
 * fragment as processing, otherwise it only clears that flag.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal class ConvertProgressAction(private val fragment: AudioEditFragment) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (ActivityStore.isActivityAvailable) {
            // 表示だけ出す（Activityが破棄されていた場合はもう出さない）
            ProgressManager.shared.showProgress(progress)
            fragment.isProcessing = true
        } else {
            // No progress is shown here, so a destroyed activity leaves no indicator behind.
            fragment.isProcessing = false
        }
    }
}
