/*
 * Runs on the CustomThread started by RestoreSongSetupResultHandler, so it may block. After any
 * wait it sets the backing type, prepares LSS setup and installs RestoreSongErrorCallback as the
 * save handler.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper

// 必要ならセットアップ完了を待ってから、オーディオの種類と楽曲の状態を戻す
class RestoreSongWithSemaphoreAction(
    private val info: SongDataInfo,
    private val controller: RecordingController,
    private val backingType: Int,                       // オーディオの種類
    private val callback: (() -> Unit)? // コールバック
) : () -> Unit {
    override fun invoke() {
        val instance = SongSetupWrapper.shared
        val isWaitStart = MediaSessionCompat.H4(instance, info, false, 2, null)

        // A Semaphore with 0 permits blocks acquire until another thread calls release. It is
        // stored on the controller first so that other code can reach it.
        if (isWaitStart) {
            // セットアップ完了通知待ちの為のセマフォオブジェクト生成
            controller.semaphore = Semaphore(0)

            // セットアップ完了通知待ち
            controller.semaphore?.acquire()

            // The field is non-null only while this thread waits.
            controller.semaphore = null
        }
        // オーディオの種類のパラメータを設定
        parameterStorage.set(Pid.AUDIO_BACKING_TYPE, backingType)

        val songSetup = instance

        songSetup.prepareLssSetup(true)

        val songControl = controller.songControlSelector.get()!!
        songControl.setSaveHandler(RestoreSongErrorCallback(callback))
    }
}
