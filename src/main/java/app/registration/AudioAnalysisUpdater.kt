/*
 * Sets an arrange pattern id on a song's stored audio analysis data, then writes that data into
 * the app state and saves it. setLongValue defers loadAndUpdate, which goes to the repository only
 * for a non-null id. The nested AnalysisLoader takes the found or newly created data, sets the id
 * on it, updates the store and then saves.
 */
package app.registration

import ca.AudioSongID as AudioSongId
import app.di.injector
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.CompletableSource

class AudioAnalysisUpdater(
    private val store: AppStore = injector().appStore(),
    private val audioAnalysisDataRepo: AnalysisDataRepo = injector().analysisDataRepo(),
) : LongSetter {
    /**
     * Because of defer, the lookup runs only when the Completable is subscribed, and it runs again
     * on each subscription.
     */
    override fun setLongValue(songID: AudioSongId, arrangePatternID: Long?): Completable {
        return enhanceCompletable(
            Completable.defer { loadAndUpdate(arrangePatternID, songID) },
            "UpdateAudioAnalysisDataSSImpl.update(songID: $songID, arrangePatternIDOrNil: $arrangePatternID)"
        )
    }

    private fun loadAndUpdate(
        arrangePatternIDOrNil: Long?,
        songID: AudioSongId
    ): CompletableSource {
        return when (arrangePatternIDOrNil) {
            null -> {
                // A null id completes at once and does not touch the repository, the store or the
                // saved data.
                Completable.complete()
            }

            else -> {
                this.audioAnalysisDataRepo.find(songID)
                    .flatMapCompletable(AnalysisLoader(songID, arrangePatternIDOrNil, this))
            }
        }
    }

    class AnalysisLoader(
        private val songID: AudioSongId,
        private val arrangePatternID: Long,
        private val updater: AudioAnalysisUpdater
    ) : Function<Optional<AudioAnalysisData>, CompletableSource> {
        /**
         * An empty Optional means nothing is stored for the song yet, so create builds fresh data
         * for it.
         */
        override fun apply(audioAnalysisData: Optional<AudioAnalysisData>): CompletableSource {
            // Stored data is reused, otherwise new data is created for the song
            val analysisData: AudioAnalysisData =
                (audioAnalysisData.orElse(null)
                    ?: AudioAnalysisData.create(this.songID))
                    .also {
                        it.setArrangePatternID(arrangePatternID)
                    }

            // concat subscribes in order, so the store update finishes before the save starts, and
            // an error in the update means the save never runs.
            return Completable.concat(
                listOf(
                    dispatchUpdate(this.updater.store) { appState ->
                        appState.song.audioAnalysisData = analysisData
                    },
                    this.updater.saveAnalysisData(analysisData)
                )
            )
        }
    }

    /**
     * Deferred so that repository save is called only when concat reaches it, after the state
     * update.
     */
    private fun saveAnalysisData(analysisData: AudioAnalysisData): Completable {
        return Completable.defer { this.audioAnalysisDataRepo.save(analysisData.songId, analysisData) }
    }
}
