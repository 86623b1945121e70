/*
 * Runs score analysis on the song's SMF and then rebuilds the page layout and play position, but
 * only when a readiness check passes at subscription time. analyze() returns analysis2, which
 * either does nothing or concatenates two deferred chains. First, analysis parses the SMF on a
 * dedicated single-thread scheduler and dispatches the resulting draw data into the store on
 * notifyScheduler. Then calculateStaffsInPage resets page counters, stops the timer and moves
 * playback. Every chain is built once in the constructor but wrapped in defer, so store reads,
 * config creation and the readiness check happen anew on each subscription.
 */
package app.midi2

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinpaalib.ScoreAnalyzerProtocol
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreDrawData
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.score.DistributionSource
import app.score.EvenDistribution
import app.score.ReadinessSource
import app.score.ScoreAnalyzerConfigSource
import app.score.StaffCountCalculator
import app.score.StaffCounter
import app.score.UpdatePlayBeatPositionSS
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.StreamPlayer
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * 楽譜画面で使うSMF解析をまとめる窓口。
 */
class AnalyzeSmfForScoreUc(
    store: AppStore = InjectorHolder.injector.appStore(),
    scoreAnalyzer: ScoreAnalyzerProtocol = InjectorHolder.injector.scoreAnalyzer(),
    scoreAnalyzerConfigCreator: ScoreAnalyzerConfigSource = InjectorHolder.injector.scoreAnalyzerConfigCreator(),
    calculateScoreStaffsInPage: StaffCounter = StaffCountCalculator(),
    calculateTotalPageNumberForEachStaffs: DistributionSource = EvenDistribution(),
    updatePlayBeatPositionSS: UpdatePlayBeatPositionSS = InjectorHolder.injector.updatePlayBeatPositionSS(),
    shouldAnalyzeScore: ReadinessSource = InjectorHolder.injector.shouldAnalyzeScore(),
    timer: StreamPlayer = InjectorHolder.injector.timer(),
    private val notifyScheduler: Scheduler = InjectorHolder.injector.notifyScheduler(),
    private val processScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("AnalyzeSMFForScoreSS")),
) : JaldeTo {
    /**
     * Because processScheduler has a single thread, overlapping subscriptions run their analyses
     * one after another, and the store write is moved onto notifyScheduler.
     */
    private val analysis =
        Single.defer {
                // A throw inside this block, such as from the !! checks, is delivered as an error
                // of the Single instead of escaping to the caller.
                analyzeScore(store, scoreAnalyzer, scoreAnalyzerConfigCreator)
            }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
            .flatMapCompletable { data -> dispatchUpdate(store) { it.song.scoreDrawData = data } }
    /**
     * Has no subscribeOn, so it runs on whichever thread subscribes to it.
     */
    private val calculateStaffsInPage =
        Completable.defer {
            initScoreAndUpdatePosition(
                store,
                scoreAnalyzerConfigCreator,
                calculateScoreStaffsInPage,
                calculateTotalPageNumberForEachStaffs,
                timer,
                updatePlayBeatPositionSS,
            )
        }
    /**
     * Deferring means isSatisfied() is asked on every analyze() subscription rather than once when
     * the object is built.
     */
    private val analysis2 =
        Completable.defer {
            analyzeIfNeeded(shouldAnalyzeScore, analysis, calculateStaffsInPage)
        }

    // 説明: 解析が必要なときのみ、解析とスタッフ数計算を行います。
    override fun analyze(): Completable = analysis2.enhanceCompletable("AnalyzeSMFForScoreSS")

    private companion object {
        fun analyzeScore(
            store: AppStore,
            scoreAnalyzer: ScoreAnalyzerProtocol,
            scoreAnalyzerConfigCreator: ScoreAnalyzerConfigSource,
        ): SingleSource<ScoreDrawData> {
            // Needs smfURLForScoreAnalysis and a config to be present; either one being null throws
            // here.
            val uri = store.state().song.smfURLForScoreAnalysis!!
            val config = scoreAnalyzerConfigCreator.createConfig()!!
            val data = scoreAnalyzer.analyze(uri, config)
            // The analysis already ran synchronously above; this only wraps its finished result.
            return SingleJust(data)
        }

        // 説明: スコア解析設定を作り直してページ位置を初期化します。
        fun initScoreAndUpdatePosition(
            store: AppStore,
            scoreAnalyzerConfigCreator: ScoreAnalyzerConfigSource,
            calculateScoreStaffsInPage: StaffCounter,
            calculateTotalPageNumberForEachStaffs: DistributionSource,
            timer: StreamPlayer,
            updatePlayBeatPositionSS: UpdatePlayBeatPositionSS,
        ): CompletableSource {
            // This snapshot is taken before the update below, so the session mode, audio position and
            // position are read from the state as it was before the reset.
            val state = store.state()
            val config = scoreAnalyzerConfigCreator.createConfig()!!
            // These two calls read the current state rather than the snapshot; the staff count
            // feeds the distribution, and its Int value sizes the page-number list below.
            val numberOfStaffs = calculateScoreStaffsInPage.countStaffsFitting(store.state())
            val nextTotals = calculateTotalPageNumberForEachStaffs.distribute(store.state(), numberOfStaffs)
            store.update {
                // One zeroed page index per staff, e.g. a count of 3 gives [0, 0, 0]; a negative
                // count would make List throw.
                it.song.pageNumberForEachStaffs = ArrayList(List(numberOfStaffs.toInt()) { 0L })
                it.song.playingBeatPosition = 0L
                it.song.totalPageNumberForEachStaffs = nextTotals.toMutableList()
                // Records the config this layout was computed from.
                it.song.previousScoreAnalyzerConfig = config
            }
            val sessionMode = state.song.songMode
            // Falls back to 0.0 when no audio position is stored.
            val transposeValue =
                state.song.audioSongPosition ?: 0.0

            // Without a stored MIDI position, the zero-based position 0 with offset 0.0 is used.
            val position = state.song.midiSongPosition ?: MusicalPosition.fromZeroBased(0, 0.0)
            // concat subscribes to the position update only after timer.stop() completes, and an
            // error from stop skips it.
            return Completable.concat(
                listOf(
                    timer.stop(),
                    when (sessionMode.isDemoOrUserAudioPlay()) {
                        // Demo or user audio play seeks to the audio position instead of moving the play
                        // position.
                        true -> updatePlayBeatPositionSS.update(transposeValue)
                        false -> updatePlayBeatPositionSS.moveToPosition(position)
                    },
                ),
            )
        }

        // 説明: 解析が必要なときのみ、解析とスタッフ数計算を行います。
        fun analyzeIfNeeded(
            shouldAnalyzeScore: ReadinessSource,
            scoreAnalysis: Completable,
            calculateStaffsInPage: Completable,
        ): CompletableSource =
            if (shouldAnalyzeScore.isSatisfied()) {
                // If scoreAnalysis fails, calculateStaffsInPage is never subscribed, so the layout
                // reset only follows a successful dispatch of new draw data.
                Completable.concat(
                    listOf(
                        scoreAnalysis,
                        calculateStaffsInPage,
                    ),
                )
            } else {
                // When not ready, nothing is analyzed and the store is left untouched.
                Completable.complete()
            }
    }
}
