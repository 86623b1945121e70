/*
 * Starts new-recording setup by clearing the selected song and passing the result to
 * SetupNewRecordingHandler along with the callback. If the controller has been collected, nothing
 * runs and the callback is never invoked.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

// 新規レコーディング用のセットアップを開始する
class SetupNewRecordingAction constructor(
    private val controllerRef: WeakReference<RecordingController>, // 現在の録音機能の状態を持つコントローラー
    private val callback: ((KotlinErrorType?) -> Unit)? // 成功時と失敗時のコールバック

) : () -> Unit {

    override fun invoke() {
        controllerRef.get()?.let { controller ->
            // 現在選択されている楽曲を未選択状態に変更
            SongUtility.clearCurrentSelectSong(SetupNewRecordingHandler(callback, controller))
        }
    }
}
