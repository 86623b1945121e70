/*
 * Receives the result of reopening the saved song and decides how restoration finishes. On success
 * with an LSS song whose backing type equalled the Style index, RestoreSongWithSemaphoreAction
 * runs on a new CustomThread, so the wait for setup stays off the caller's thread. Otherwise H4 is
 * called with the info and the callback runs at once.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RestoreSongSetupResultHandler constructor(
    private val callback: (() -> Unit)?, // コールバック
    private val isLss: Boolean,                     // 現在選択されている楽曲が LSSかどうか
    private val backingType: Int,                   // オーディオの種類
    private val backingStyleType: Int,              // オーディオの種類の BackingType（Style）
    private val info: SongDataInfo,                 // 楽曲の情報(SongDataInfo)
    private val controller: RecordingController     // Recording コントローラ
) : (KotlinErrorType?) -> Unit {

    override fun invoke(errorCode: KotlinErrorType?) {
        if (errorCode == null) {
            if (isLss && backingType == backingStyleType) { // LSS でオーディオの種類のパラメータが Style を示す値の場合
                // LSSのセットアップが完了するのを待つ必要があるのでスレッド処理
                CustomThread(
                    "SSWSemaphore",
                    RestoreSongWithSemaphoreAction(info, controller, backingStyleType, callback)
                ).start()

            } else {
                // 上記以外の場合は、待たずにコールバックを呼ぶ
                MediaSessionCompat.H4(SongSetupWrapper.shared, info, false, 2, null)
                callback?.invoke()
            }
        } else {
            // An open error skips the setup steps but still invokes the callback, so the caller is
            // not left waiting.
            callback?.invoke()
        }
    }
}
