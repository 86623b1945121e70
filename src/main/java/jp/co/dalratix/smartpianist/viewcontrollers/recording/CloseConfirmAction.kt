/*
 * Closes the recording confirm window by scheduling DiscardRecordingConfirmAction on the UI
 * thread, with the optional callback run after it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * 確認ウィンドウ破棄アクション
 * Action on confirm window deletion
 */
internal class CloseConfirmAction(
        /**
         * フラグメント参照
         * Reference to fragment
         */
        private val reference: WeakReference<RecordingConfirmMainFragment>,

        /**
         * コールバック
         * Callback
         */
        private val callback: (() -> Unit)?
) : () -> Unit
{
    override fun invoke()
    {
        if (reference.get() == null)
        {
            // Returning here also drops the callback, so completion handlers never run once the
            // fragment is gone.
            return
        }

        // The !! throws if no recording display window controller is set.
        val controller = SongRecController.instance.recordingDisplayWindowController!!
        val action = CloseConfirmCallback(callback)
        CommonUtility.runOnUiThread(DiscardRecordingConfirmAction(WeakReference<RecordingDisplayWindowController>(controller), action))
    }
}
