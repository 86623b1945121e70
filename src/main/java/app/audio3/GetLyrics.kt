/*
 * On an event, sets the song's title from EventTextUtils text for its audio source through
 * AnalysisCommands, labeled "GetLyricsSS".
 */
package app.audio3

import app.di.injector
import app.rx.enhanceCompletable
import app.song.SongItem
import io.reactivex.Completable

class GetLyrics(
        updateData: AnalysisCommands = injector.analysisCommands()
) : EventAction {
    /**
     * A song without an audio source throws NullPointerException here, when applyEvent is called
     * and before any Completable exists.
     */
    private val lyricsFetcher: (SongItem) -> Completable = {
        val audioSource = it.audioSource!!

        updateData.applyTitle(audioSource, EventTextUtils.getText(it))
    }

    override fun applyEvent(song: SongItem): Completable {
        return enhanceCompletable(lyricsFetcher(song), "GetLyricsSS")
    }
}
