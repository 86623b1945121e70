package app.repository

import ca.AudioSongID as AudioSongId
import app.ralrerix.AudioAnalysisData
import io.reactivex.Completable
import io.reactivex.Single

import java.util.Optional

/**
 * Keeps the analysis results of the audio songs, by song.
 */
interface AnalysisDataRepo {
    fun removeAnalysis(targetId: AudioSongId): Completable

    fun deleteAnalysisLater(targetId: AudioSongId): Completable

    fun saveAnalysisLater(targetId: AudioSongId, data: AudioAnalysisData): Completable

    fun getAnalysis(targetId: AudioSongId): Single<Optional<AudioAnalysisData>>

    // The analysis under the names the analysis and registration use cases read and save it by
    fun find(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> = getAnalysis(targetId)

    fun save(targetId: AudioSongId, data: AudioAnalysisData): Completable = saveAnalysisLater(targetId, data)

    fun update(targetId: AudioSongId, data: AudioAnalysisData): Completable = saveAnalysisLater(targetId, data)

    fun getAnalysisData(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> = getAnalysis(targetId)

    fun loadAnalysisData(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> = getAnalysis(targetId)

    fun load(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> = getAnalysis(targetId)

    fun analysisDataOf(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> = getAnalysis(targetId)
}
