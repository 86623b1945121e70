/*
 * Handles the result of making the recorded song current. On success it re-runs setup analysis for
 * the current song and, if a song is now current, rebuilds the continuous-playback list from the
 * user songs sorted by RecordingSongComparator. Whenever the fragment is still alive it then
 * closes the confirm window on the UI thread and passes the original error on to onResult. If the
 * fragment has been collected, nothing further happens and onResult is never called.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ContinuousPlaybackController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 録音曲選択ハンドラ
 * Recording song selection handler
 */
internal class ChangeCurrentSongToRecordingSongHandler(
        /**
         * フラグメント参照
         * Reference to fragment
         */
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,

        /**
         * SongSetupWrapper
         */
        private val songSetup: SongSetupWrapper,

        /**
         * 楽曲コントロールセレクタ
         * Song control selector
         */
        private val songSelector: SongControlSelector,

        /**
         * 録音曲情報
         * Recording song information
         */
        private val songInfo: SongDataInfo,

        /**
         * ファイルマネージャ
         * File manager
         */
        private val fileManager: MediaFileManager,

        /**
         * 連続演奏コントローラ
         * Continuous playback controller
         */
        private val playbackController: ContinuousPlaybackController,

        /**
         * 結果時処理
         * Completion callback
         */
        private val onResult: ((KotlinErrorType?) -> Unit)?
) : (KotlinErrorType?) -> Unit
{
    override fun invoke(err: KotlinErrorType?)
    {
        fragmentRef.get()?.let {
            // A non-null err skips the setup and list rebuild, but it is still passed on to
            // onResult below.
            if (err == null)
            {
                // 録音曲設定再解析
                // Resetup recording song setting
                songSetup.setupReanalyze(songSelector.currentSong, songInfo)

                // 曲リスト設定
                // Set song list
                if (songSelector.currentSong != null)
                {
                    val songList = fileManager.getUserSongs()
                    // This replaces the whole list with a new mutable copy, so no earlier order or
                    // entries are kept.
                    playbackController.songList = songList.sortedWith(RecordingSongComparator()).toMutableList()
                }
            }

            val action = ChangeCurrentSongToRecordingSongCallback(onResult, err)
            // A fresh weak reference to the same fragment lets CloseConfirmAction skip itself if
            // the fragment goes away before the UI thread runs it.
            CommonUtility.runOnUiThread(CloseConfirmAction(WeakReference<RecordingConfirmMainFragment>(it), action))
        }
    }
}
