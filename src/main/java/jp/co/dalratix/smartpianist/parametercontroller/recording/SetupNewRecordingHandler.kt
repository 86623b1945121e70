/*
 * Continues new-recording setup after the song selection is cleared. On success it drops the
 * recording side's song info for a PDF song, resets audio play status and sets newRec mode, a
 * date-based name and the date. Then it calls playSong with no song, and the callback ends with
 * null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.util.Date
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class SetupNewRecordingHandler constructor(
    private val callback: ((KotlinErrorType?) -> Unit)?, // コールバック
    private val controller: RecordingController         // Recording コントローラ
) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        if (errorCode == null) {
            val songRecControl = SongRecController.instance
            val songControl = songRecControl.songControlSelector!!
            val info = songControl.currentSong
            // A null currentSong yields a null songType, so only a PDF song clears the info.
            if (info?.songType == SongType2.pdf) {
                // PDF の楽曲の場合は録音側の楽曲情報をクリア
                val recControl = songRecControl.recordingControlSelector!!
                recControl.songDataInfo = null
            }

            // オーディオの再生状態を初期化
            AudioManagerWrapper.initPlayStatus()

            controller.recordingMode = RecordingMode.newRec
            // The same Date feeds both the name and the recording date, so the two always match.
            val date = Date()

            // 日付からデフォルトの曲名を設定
            controller.songName = CommonUtility.formatDate(date)

            // 録音日時を保存
            controller.recordingDate = date

            val songControlSelector = controller.songControlSelector.get()!!
            songControlSelector.playSong(null, true, SetupNewRecordingErrorCallback(callback))

        } else {
            // A failure to clear is passed straight on, and none of the state above is changed.
            callback?.invoke(errorCode)
        }
    }
}
