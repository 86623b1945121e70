/*
 * Receives media export callbacks: completion is forwarded with the file name, and progress is
 * reported only when the whole percent changes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControlError
import kotlin.jvm.internal.Ref

internal class ExportCompletion(
    private val callback: ((String, AudioDataControlError?) -> Unit)?,
    private val fileName: String,
    private val lastPercent: Ref.IntRef,
    private val progressCallback: ((Float) -> Unit)?
) : MediaExporterWrapper.CompletionInterface {
    override fun onComplete(error: AudioDataControlError?) {
        // 処理結果を伝える (AudioExport処理の終了を伝える）
        callback?.invoke(fileName, error)
    }

    override fun onProgress(progress: Float) {
        // プログレスバーを更新
        val percent = (progress * 100f).toInt()

        // lastPercent is a shared Ref, so its value carries over between calls; for example, 0.123
        // and 0.127 both give 12, and the second call is dropped.
        if (percent == lastPercent.element) return

        // UIに対してプログレスバーの更新を伝える。
        lastPercent.element = percent
        // The raw progress is halved, not the percent, so 0.5 is reported as 0.25.
        progressCallback?.invoke(progress / 2f)   // 進捗を半分の値にして通知
    }
}
