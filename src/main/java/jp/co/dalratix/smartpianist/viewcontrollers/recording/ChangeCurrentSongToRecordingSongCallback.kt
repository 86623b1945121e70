package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 録音曲選択完了コールバック
 * Callback on recording song selection completion
 */
internal class ChangeCurrentSongToRecordingSongCallback(
        /**
         * 完了メソッド
         * Completion method
         */
        private val callback: ((KotlinErrorType?) -> Unit)?,

        /**
         * エラータイプ
         * Error type
         */
        private val errorType: KotlinErrorType?
) : () -> Unit
{
    // Forwards the error captured at construction, null on the success path; does nothing if
    // callback is null.
    override fun invoke()
    {
        callback?.invoke(errorType)
    }
}
