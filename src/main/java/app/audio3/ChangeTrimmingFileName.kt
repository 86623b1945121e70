/*
 * Keeps the song's trimming file name in app state. setName stores a given name as is. reset
 * derives a name from the selected song according to its kind, and falls back to a generated name
 * when that is empty. Both run their work inside CompletableTasks.fromTask, labeled by
 * enhanceCompletable.
 */
package app.audio3

import app.di.FileNameMaker
import app.di.injector
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.song.SongItem
import app.state.Language
import app.store.AppStateStore
import io.reactivex.Completable

class ChangeTrimmingFileName(
    private val store: AppStateStore = injector.appStateStore(),
    private val fileNameMaker: FileNameMaker = injector.fileNameMaker(),
) : NamedResettable {
    override fun setName(name: String): Completable {
        return enhanceCompletable(CompletableTasks.fromTask { store.update { appState ->
                appState.song.setTrimmingFileName(name) }},
            "ChangeTrimmingFileNameUC.change name $name",
        )
    }

    override fun reset(): Completable {
        return enhanceCompletable(CompletableTasks.fromTask {
            val songItem = store.state.song.selectedSong
            if (songItem != null) {
                // The name comes from the English title for demo songs, the title for device songs
                // and the file name for user songs. Any other kind throws AssertionError. An empty
                // result, such as a device title "", is replaced by fileNameMaker.make().
                val fileName = when (songItem) {
                    is SongItem.DemoAudio -> songItem.song.getTitle(Language.English)
                    is SongItem.DeviceAudio -> songItem.song.title
                    is SongItem.UserAudio -> songItem.song.fileName
                    else -> throw AssertionError()
                }.ifEmpty { fileNameMaker.make() }
                store.update { appState -> appState.song.setTrimmingFileName(fileName) }
            } else {
                // reset requires a selected song; with none, the task throws AssertionError.
                throw AssertionError()
            }
        }, "ChangeTrimmingFileNameUC.reset")
    }
}
