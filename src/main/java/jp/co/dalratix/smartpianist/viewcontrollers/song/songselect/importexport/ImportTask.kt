package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxManager

/**
 * Exports the songs handed to the list into the folder shown, one after another, on the fragment's
 * task thread. Each song is first looked for in the folder (ExportProcessCallback asks before
 * replacing it); each step ends by releasing one access permit, which this waits for before the
 * next step, and only the last step posts DropBoxAccessComplete.
 */
class ImportTask(private val fragment: UserSongDropBoxTableFragment) : Runnable {
    override fun run() {
        val songs = fragment.songDataList.toList()
        songs.forEachIndexed { index, info ->
            DropboxManager.isExistFile(fragment.currentPath, info.fileName, ExportProcessCallback(fragment, info, index == songs.lastIndex))
            fragment.accessSemaphore.acquire()
        }
    }
}
