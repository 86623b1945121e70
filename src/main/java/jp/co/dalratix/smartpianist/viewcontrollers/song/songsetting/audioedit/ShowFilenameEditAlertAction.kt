/*
 * Deferred call that opens the fragment's filename edit alert with the stored file name.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

internal class ShowFilenameEditAlertAction(
    private val fragment: AudioEditFragment,
    private val fileName: String
) : () -> Unit {
    override fun invoke() {
        fragment.showFilenameEditAlert(fileName)
    }
}
