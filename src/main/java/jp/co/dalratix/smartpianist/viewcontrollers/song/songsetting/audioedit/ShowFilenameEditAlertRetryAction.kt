/*
 * Makes the same call as ShowFilenameEditAlertAction, used as a retry that returns to the filename
 * edit alert with the same name.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

internal class ShowFilenameEditAlertRetryAction(private val fragment: AudioEditFragment, private val fileName: String) : () -> Unit {
    override fun invoke() {
        // ファイル名設定画面へ戻る
        fragment.showFilenameEditAlert(fileName)
    }
}
