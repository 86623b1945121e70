/*
 * Runs after the current song is set to none, scheduling on the UI thread the close of the confirm
 * window, followed by the optional callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * 曲なし化完了時のアクション
 * Action on song deselection completion
 */
internal class ChangeCurrentSongToNoneAction(
        /**
         * フラグメント
         * Fragment
         */
        private val fragment: RecordingConfirmMainFragment,

        /**
         * コールバック
         * Callback
         */
        private val callback: (() -> Unit)?
) : () -> Unit
{
    override fun invoke()
    {
        val action = ChangeCurrentSongToNoneCallback(callback)
        // The weak reference lets the close step skip itself if the fragment is gone by the time
        // the UI thread runs it.
        CommonUtility.runOnUiThread(CloseConfirmAction(WeakReference<RecordingConfirmMainFragment>(fragment), action))
    }
}
