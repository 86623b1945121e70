/*
 * Reopens the song that was selected before recording, using the controller's saved SongDataInfo,
 * and hands the caller's callback down a chain of handler objects. When no info was saved, the
 * current selection is cleared and RestoreSongWithoutInfoHandler continues. Otherwise openSong
 * runs, and RestoreSongSetupResultHandler gets the LSS flag together with the current and Style
 * backing-type values. The whole action does nothing if the controller has been collected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.BackingType
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility

class RestoreSongBeforeRecordingAction constructor(
    private val controllerRef: WeakReference<RecordingController>, // Recording コントローラ
    private val recordingController: RecordingController,
    private val callback: (() -> Unit)? // コールバック
) : () -> Unit {
    override fun invoke() {
        // The !! on songControlSelector.get() throws if the song control reference has been
        // cleared.
        controllerRef.get()?.let { controller ->
            val returnCallback = callback       // コールバック
            // 現在の楽曲選択状態を取得
            val songControl = controller.songControlSelector.get()!!
            // 現在選択されている楽曲の種類がLSSかどうか
            val isLss = songControl.songKind == SelectSongKind.lss

            // オーディオの種類のパラメータもとっておく
            val backingType = MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_BACKING_TYPE, null, null, 6, null) as Int
            // BackingType（Style）も
            val backingStyleType = BackingType.style.toIndex()

            // SongDataInfo
            val info = controller.songDataInfo
            // Even on this path the callback still reaches the caller, through
            // RestoreSongFallbackCallback.
            if (info == null) {
                // 復元する楽曲情報がない場合
                SongUtility.clearCurrentSelectSong(
                    RestoreSongWithoutInfoHandler(
                        controller,
                        returnCallback
                    )
                )
            } else {
                // 保存しておいた楽曲の SongDataInfo で楽曲を開き直す
                val songControl = controller.songControlSelector.get()!!
                // The LSS flag and backing type were read before the reopen, and the handler uses
                // them to decide whether to wait for LSS setup.
                songControl.openSong(
                    info,
                    false,
                    false,
                    RestoreSongSetupResultHandler(
                        returnCallback,
                        isLss,
                        backingType,
                        backingStyleType,
                        info,
                        controller
                    )
                )
            }
        }
    }
}
