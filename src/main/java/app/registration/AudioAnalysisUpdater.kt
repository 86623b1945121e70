package app.registration

import app.audio.AudioSongId
import app.di.injector
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import app.store.dispatchUpdate
import app.rx.function.i_2
import java.util.Optional
import ze.b_2
import ze.f_2

class AudioAnalysisUpdater(
    private val store: AppStore = injector().appStore(),
    private val audioAnalysisDataRepo: AnalysisDataRepo = injector().analysisDataRepo(),
) : LongSetter {
    override fun setLongValue(songID: AudioSongId, arrangePatternID: Long?): b_2 {
        return enhanceCompletable(
            b_2.m { loadAndUpdate(arrangePatternID, songID) },
            "UpdateAudioAnalysisDataSSImpl.update(songID: $songID, arrangePatternIDOrNil: $arrangePatternID)"
        )
    }

    private fun loadAndUpdate(
        arrangePatternIDOrNil: Long?,
        songID: AudioSongId
    ): f_2 {
        // A null arrange pattern id skips both the repository and the store, so nothing is read or
        // written.
        return when (arrangePatternIDOrNil) {
            null -> {
                b_2.j()
            }

            else -> {
                this.audioAnalysisDataRepo.find(songID)
                    .t(AnalysisLoader(songID, arrangePatternIDOrNil, this))
            }
        }
    }

    class AnalysisLoader(
        private val songID: AudioSongId,
        private val arrangePatternID: Long,
        private val updater: AudioAnalysisUpdater
    ) : i_2<Optional<AudioAnalysisData>, f_2> {
        /**
         * Whether the data is found or newly created, it always takes the requested
         * arrangePatternID, which overwrites any stored value.
         */
        override fun apply(audioAnalysisData: Optional<AudioAnalysisData>): f_2 {
            // Stored data is reused, otherwise new data is created for the song
            val analysisData: AudioAnalysisData =
                (audioAnalysisData.orElse(null)
                    ?: AudioAnalysisData.create(this.songID))
                    .also {
                        it.arrangePatternID = arrangePatternID
                    }

            // The store update and the save receive the same object, so both carry the new
            // arrangePatternID.
            return b_2.k(
                listOf(
                    dispatchUpdate(this.updater.store) { appState ->
                        appState.song.updateAudioAnalysisData(analysisData)
                    },
                    this.updater.saveAnalysisData(analysisData)
                )
            )
        }
    }

    private fun saveAnalysisData(analysisData: AudioAnalysisData): b_2 {
        // The data is saved under its own songId rather than the songID that was requested.
        return b_2.m { this.audioAnalysisDataRepo.save(analysisData.songId, analysisData) }
    }
}
