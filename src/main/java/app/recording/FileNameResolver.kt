/*
 * Picks a recording file name: the display title of the state's current song item, or the maker's
 * default name when no song item is current.
 */
package app.recording

import app.di.FileNameMaker
import app.di.InjectorHolder
import app.state.AppState

class FileNameResolver(
    private val fileNameMaker: FileNameMaker = InjectorHolder.injector.fileNameMaker
) : ChangeAudioSongPlayPositionUC {
    override fun fileNameFor(state: AppState): String {
        val currentSong = state.song.currentItem
        val fileName = if (currentSong == null) {
            fileNameMaker.defaultName()
        } else {
            currentSong.getDisplayTitle(state)
        }
        return fileName
    }

    override fun defaultFileName(): String {
        return fileNameMaker.defaultName()
    }
}
