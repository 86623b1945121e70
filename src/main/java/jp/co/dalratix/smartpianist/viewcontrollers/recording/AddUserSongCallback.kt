package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * ユーザー曲追加後処理
 * Post-processing after user song addition
 */
internal class AddUserSongCallback(
        /**
         * フラグメント
         * Fragment
         */
        private val fragment: RecordingConfirmMainFragment,
        /**
         * 録音コントロールセレクタ
         * Recording control selector
         */
        private val selector: RecordingControlSelector,
        /**
         * 完了後に対する処理
         * Completion callback
         */
        private val callback: (() -> Unit)?) : () -> Unit
{
    // Releases in order: widgets, parameter lock, then interaction lock. The callback runs last,
    // so it sees everything unlocked. Same steps as the retry callback.
    override fun invoke()
    {
        // すべてのオブジェクトを有効化
        // Enable all objects
        fragment.setEnableAllObjects(true)

        // パラメータ変更不可を解除
        // Allow param change
        selector.setParameterChangeLocked(false)

        // インタラクションロック解除
        // Unlock interaction
        InteractionLockManager.shared.unlock()

        callback?.invoke()
    }
}
