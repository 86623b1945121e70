package app.usecase

import com.dalratix.sp_front.core.error.CoreError

/** 引数でもらった [Throwable] を [CoreError] に変換して返す。 */
fun toCoreError(e: Throwable): CoreError = mapToCoreError(e)

/**
 * 【内部関数】
 * [e] を [CoreError] に変換して返す。
 *   - [e] が [CoreError] のインスタンスの場合、以下のように値を分岐する。
 *     - [CoreError.RejectedToConnectRTPMIDI] or [CoreError.ThisInstrumentIsNotSupported] の場合は[e]をそのまま返す。
 *     - その他の場合は[CoreError.FailedToConnectMIDI]を返す。
 *   - [e] が[CoreError]のインスタンスでない場合は[CoreError.FailedToConnectMIDI]を返す
 */
private fun mapToCoreError(e: Throwable): CoreError {
    // Any throwable that is not a CoreError becomes FailedToConnectMIDI, so its original type and
    // message are dropped.
    val core = e as? CoreError ?: return CoreError.FailedToConnectMIDI
    return when (core) {
        // Only these two errors keep their identity; every other CoreError is reported as a MIDI
        // connection failure.
        CoreError.RejectedToConnectRTPMIDI -> core
        CoreError.ThisInstrumentIsNotSupported -> core
        else -> CoreError.FailedToConnectMIDI
    }
}
