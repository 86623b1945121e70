/*
 * Applies analysis results to a song's stored analysis data and mirrors each change into the app
 * store's song state. Most apply methods follow the same path: find the record by id in the repo,
 * mutate it, dispatch it to the store, then save it back. Each returns a Completable wrapped by
 * Actions.enhanceCompletable with a label string. Heavier setters run on processScheduler and then
 * hop to notifyScheduler before the store dispatch. Depending on the method, a missing record is
 * created, reported as CoreError.AnalysisDataNotFound, or raised as a logic error.
 */
package app.audio3

import ca.AudioSongID as AudioSongId
import app.holder.CompletableTasks
import app.di.InjectorHolder
import app.rx.Actions
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinaccellib.BarlineCorrectorResult
import com.dalratix.kotlinaccellib.ChordAndKeyCorrectorResult
import com.dalratix.kotlinaccomppatternestimatorlib.ArrangePatternInfo as PatternType
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange as SectionOutput
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithTatum as SimplifiedChordOutput
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate as RecommendedStyleRecommenderOutput
import com.dalratix.kotlinmahalib.MusicStructureAnalysisConfig
import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.MusicStructureAnalyzerResult
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import app.repository.AnalysisDataRepo
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/**
 * All four dependencies default to values from InjectorHolder or RxJavaPlugins, so tests can
 * inject their own. Unless one is passed in, each instance creates its own single-thread
 * processScheduler. As a result, setter tasks from one updater run one after another on that
 * thread.
 */
class AudioAnalysisDataUpdater(
    private val repo: AnalysisDataRepo = InjectorHolder.component().analysisDataRepo(),
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val notifyScheduler: Scheduler = InjectorHolder.component().notifyScheduler(),
    private val processScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("updateAudioAnalysisData"))
) : AnalysisCommands {
    /**
     * The mutation and the dispatch happen as soon as this is called, not when the result is
     * subscribed. applyMasterTune wraps it in Completable.defer so that both wait for
     * subscription.
     */
    private fun buildCurrentUpdate(masterTune: MasterTune): CompletableSource {
        // This acts on whatever analysis data the store holds, not on a given id. With none
        // loaded, it returns Completable.complete() without touching the store or the repo.
        val data = store.state.song.analysisData ?: return Completable.complete()
        // The fine-tune value is written into the same object the store already holds.
        data.setAudioFineTuneValue(masterTune)
        // This dispatch has no current-item check, because the data was read from the store
        // itself.
        store.dispatch { m -> m.song.analysisData = data }

        // The data is saved under its own songId, because no id is passed to this method.
        return repo.save(data.songId, data)
    }

    override fun startAnalysis(id: AudioSongId, useRecommendedPattern: Boolean): Completable {
        // Everything inside the lambda runs synchronously on whatever thread the find result is
        // delivered on, with no scheduler switch.
        val completable = repo.find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null) ?: throw LogicErrors.createLogicError("必ずデータがあるはず")
                // A missing record is thrown as a logic error rather than returned as
                // AnalysisDataNotFound. RxJava turns that throw into an onError of the returned
                // Completable.
                d.setUseRecommendedPattern(useRecommendedPattern)
                // Unlike most apply methods, this dispatch does not check the store's current
                // item. The store's analysis data is replaced even if a different song is current.
                store.dispatch { m -> m.song.analysisData = d }
                repo.save(id, d)
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.update(id: $id, recommendedPatterns)"
        )
    }

    override fun applyChords(
        id: AudioSongId, simplifiedChord:
        MutableList<SimplifiedChordOutput>?
    ): Completable {
        val completable = repo
            .find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null)
                // A missing record is reported as an error signal, so neither the store nor the
                // repo is touched.
                if (d == null) {
                    Completable.error(CoreError.AnalysisDataNotFound)
                } else {
                    // The setter runs only at subscription, on processScheduler. observeOn then
                    // moves the store dispatch and the save onto notifyScheduler. If the setter
                    // throws, the andThen steps after it never run.
                    CompletableTasks.fromTask { d.setChordSimplifierResult(simplifiedChord) }
                        .subscribeOn(processScheduler)
                        .observeOn(notifyScheduler)
                        .andThen(dispatchUpdate(store) { m ->
                            if (m.song.currentItem?.metadata == id.toItem()) {
                                // The store is updated only when the song it is showing matches
                                // this id. For example, if song B is current while id names song
                                // A, the store keeps B's data but A's data is still saved.
                                m.song.analysisData = d
                            }
                        })
                        .andThen(repo.save(id, d))
                }
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.updateWithChordSimplifier(id: $id, simplifiedChord)"
        )
    }

    override fun applyAnalysisResult(
        id: AudioSongId,
        musicStructureAnalyzerResult: MusicStructureAnalyzerResult,
        config: MusicStructureAnalysisConfig,
        useMixedMeters: Boolean
    ): Completable {
        // Like applyTitle, this method creates fresh data with AudioAnalysisData.create(id) when
        // the repo has none.
        val completable = repo
            .find(id)
            .flatMapCompletable { dataOrNil ->
                val d = dataOrNil.orElse(null) ?: AudioAnalysisData.create(id)

                // The check comes before any mutation, so a null result leaves the data, the store
                // and the repo unchanged. The throw becomes the Completable's error.
                if (musicStructureAnalyzerResult.result == null) {
                    throw LogicErrors.createLogicError("MusicStrucutreの解析完了時に呼ばれる想定")
                }

                CompletableTasks.fromTask {
                    // The result was checked for null just above, which is why the non-null
                    // assertion follows that check.
                    d.setAnalysisInput(
                        musicStructureAnalyzerResult.result!!,
                        musicStructureAnalyzerResult.engineVersion,
                        config
                    )
                    // Both setters run in one task, so the store and the repo only ever see the
                    // input and the meter flag set together.
                    d.setUseMixedMeters(useMixedMeters)
                }
                    .subscribeOn(processScheduler)
                    .observeOn(notifyScheduler)
                    .andThen(dispatchUpdate(store) { m ->
                        if (m.song.currentItem?.metadata == id.toItem()) {
                            m.song.analysisData = d
                        }
                    })
                    .andThen(repo.save(id, d))
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.update(id: $id, musicStructureAnalyzerResult)"
        )
    }

    override fun applyKeys(
        id: AudioSongId, sections: MutableList<SectionOutput>
    ): Completable {
        val completable = repo
            .find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null)
                if (d == null) {
                    Completable.error(CoreError.AnalysisDataNotFound)
                } else {
                    // The section list is handed to the setter as is, on processScheduler, before
                    // the dispatch and the save.
                    CompletableTasks.fromTask { d.setSectionSegmenterResult(sections) }
                        .subscribeOn(processScheduler)
                        .observeOn(notifyScheduler)
                        .andThen(dispatchUpdate(store) { m ->
                            if (m.song.currentItem?.metadata == id.toItem()) {
                                m.song.analysisData = d
                            }
                        })
                        .andThen(repo.save(id, d))
                }
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.updateWithSectionEstimator(id: $id, sections)"
        )
    }

    override fun applyMasterTune(masterTune: MasterTune): Completable {
        // Because of defer, the store is read at each subscription rather than when this method is
        // called. Subscribing twice applies the tune twice, to whatever data is current at each
        // moment.
        val completable = Completable.defer { buildCurrentUpdate(masterTune) }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.updateCurrent(masterTune: $masterTune"
        )
    }

    override fun applyBarlineResult(
        id: AudioSongId,
        barlineCorrectorResult: BarlineCorrectorResult
    ): Completable {
        val completable = repo
            .find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null)
                if (d == null) {
                    Completable.error(CoreError.AnalysisDataNotFound)
                } else {
                    // This method follows the same find, then error or task, then dispatch, then
                    // save chain as applyChords, with the barline result as input.
                    CompletableTasks.fromTask { d.setBarlineResult(barlineCorrectorResult) }
                        .subscribeOn(processScheduler)
                        .observeOn(notifyScheduler)
                        .andThen(dispatchUpdate(store) { m ->
                            if (m.song.currentItem?.metadata == id.toItem()) {
                                m.song.analysisData = d
                            }
                        })
                        .andThen(repo.save(id, d))
                }
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.update(id: $id, barlineCorrectorResult)"
        )
    }

    override fun applyTitle(id: AudioSongId, title: String?): Completable {
        val completable = repo.find(id)
            .flatMapCompletable { dataOrNil ->
                val d = dataOrNil.orElse(null) ?: AudioAnalysisData.create(id)

                // The title is stored through setLyric. This step and the dispatch run
                // synchronously, without processScheduler.
                d.setLyric(title)
                store.dispatch { m ->
                    if (m.song.currentItem?.metadata == id.toItem()) {
                        m.song.analysisData = d
                    }
                }
                repo.save(id, d)
            }
        return Actions.enhanceCompletable(completable, "UpdateAudioAnalysisDataRepoAndStateSS.update(id: $id, lyrics)")
    }

    override fun applyChordKeyResult(
        id: AudioSongId,
        chordAndKeyCorrectorResult: ChordAndKeyCorrectorResult
    ): Completable {
        val completable = repo.find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null)
                if (d == null) {
                    Completable.error(CoreError.AnalysisDataNotFound)
                } else {
                    CompletableTasks.fromTask {
                        // Only the call to applyPredominantKey runs on processScheduler. The
                        // current-item check and the save follow on notifyScheduler.
                        d.applyPredominantKey(
                            chordAndKeyCorrectorResult
                        )
                    }
                        .subscribeOn(processScheduler)
                        .observeOn(notifyScheduler)
                        .andThen(dispatchUpdate(store) { m ->
                            if (m.song.currentItem?.metadata == id.toItem()) {
                                m.song.analysisData = d
                            }
                        })
                        .andThen(repo.save(id, d))
                }
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.update(id: $id, chordAndKeyCorrectorResult)"
        )
    }

    override fun applySections(
        id: AudioSongId,
        recommendedStyles: MutableList<RecommendedStyleRecommenderOutput>
    ): Completable {
        val completable = repo
            .find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null)
                if (d == null) {
                    Completable.error(CoreError.AnalysisDataNotFound)
                } else {
                    // Recommended styles are set synchronously inside flatMapCompletable. The
                    // dispatch is guarded by the current item, and the save still happens either
                    // way.
                    d.setRecommendedStyles(recommendedStyles)
                    store.dispatch { m ->
                        if (m.song.currentItem?.metadata == id.toItem()) {
                            m.song.analysisData = d
                        }
                    }
                    repo.save(id, d)
                }
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.updateWithStyleRecommender(id: $id, recommendedStyles)"
        )
    }

    override fun applyPatterns(id: AudioSongId, recommendedPatterns: List<PatternType>): Completable {
        val completable = repo
            .find(id)
            .flatMapCompletable { data ->
                val d = data.orElse(null)
                if (d == null) {
                    Completable.error(CoreError.AnalysisDataNotFound)
                } else {
                    // toMutableList copies the read-only input into a new list, so the data object
                    // does not share the caller's list.
                    d.setRecommendedPatterns(recommendedPatterns.toMutableList())
                    store.dispatch { m ->
                        if (m.song.currentItem?.metadata == id.toItem()) {
                            m.song.analysisData = d
                        }
                    }
                    // This returns the save Completable, so the caller's Completable completes
                    // only after the repo save completes.
                    repo.save(id, d)
                }
            }
        return Actions.enhanceCompletable(
            completable,
            "UpdateAudioAnalysisDataRepoAndStateSS.update(id: $id, recommendedPatterns)"
        )
    }
}
