package jp.co.dalratix.smartpianist.viewcontrollers.recording

/**
 * 曲なし化完了コールバック
 * Callback on song deselection completion
 */
internal class ChangeCurrentSongToNoneCallback(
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
