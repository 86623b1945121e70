/*
 * Answers a trim confirmation: true opens the filename edit alert titled with the trim file name,
 * while false starts trimming directly.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

internal class TrimConfirmAction(private val fragment: AudioEditFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // ファイル名設定画面
            val title = fragment.trimFileName
            fragment.showFilenameEditAlert(title)
        } else {
            fragment.startTrimming()
        }
    }
}
