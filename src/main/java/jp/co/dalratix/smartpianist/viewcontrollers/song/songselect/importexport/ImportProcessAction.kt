/*
 * A no-argument callable that only releases the fragment's access, passing notifyCompletion on.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

class ImportProcessAction(private val fragment: UserSongDropBoxTableFragment, private val notifyCompletion: Boolean) : () -> Unit {
    override operator fun invoke() {
        fragment.releaseAccess(notifyCompletion)
    }
}
