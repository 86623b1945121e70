package jp.co.dalratix.smartpianist.viewcontrollers.recording

/**
 * 確認ウィンドウ破棄アクション完了時コールバック
 * Callback on discarding confirm window completion
 */
internal class CloseConfirmCallback(
        /**
         * コールバック
         * Callback
         */
        private val callback: (() -> Unit)?
) : () -> Unit
{
    // A null callback makes this a no-op.
    override fun invoke()
    {
        callback?.invoke()
    }
}
