/*
 * Wires the chord reanalysis, chord detail and score navigation handlers into one
 * ActionController, sends three actions and checks the song state they leave. The handlers' use
 * cases get their dependencies from a global injector that hands out the real store and, for other
 * interfaces, proxies that do nothing.
 */
package app.presenter

import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.autofire.ActionController
import app.autofire.ProcessDependencies
import app.autofire.beatShiftPlusEvent
import app.autofire.tempoMagnitudeEvent
import app.bravalor.BravaLor
import app.bravalor.ConcatBravaLor
import app.bravalor.ObservableBravaLorAdapter
import app.di.ServiceLocator
import app.di.injector
import app.error.ResultTransformer
import app.initial.MusicComponentApi
import app.initial.MusicComponentApiImpl
import app.model3.SPSize
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The chord analysis setting's tempo and key signature taps and the song display area's size reach the song
 * through the handlers FeatureContainer registers for them.
 */
class ChordAnalysisSettingActionsTest {
    /**
     * The single store that the injector hands out and the assertions read.
     */
    private val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    /**
     * Methods that return Completable complete at once; any other method returns null.
     */
    private fun fake(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        if (method.returnType == Completable::class.java) Completable.complete() else null
    }

    @Test
    fun tempoKeyAndAreaSizeReachTheSong() {
        // Errors from a handler are turned into completion, so one failing step doesn't end the
        // handling of later actions.
        ProcessDependencies.errorOutput = ResultTransformer { it.onErrorComplete() }
        // Use case work runs on the calling thread.
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        // The injector answers by return type: the store, the adapter over the root BravaLor, a
        // real music component API, a `fake` proxy for any other interface, and null for anything
        // else. The use cases below are constructed after it is set.
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when (method.returnType) {
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                MusicComponentApi::class.java -> MusicComponentApiImpl()
                else -> if (method.returnType.isInterface) fake(method.returnType) else null
            }
        } as ServiceLocator
        val handlers = ActionController(listOf(
            ChordReAnalysisActions(app.usecase3.ChangeChordReAnalysisTempo(), app.usecase3.ChangeChordReAnalysisMeterUC(), app.audio3.ChangeUseMixedMetersUC(), app.usecase3.ReAnalyzeChordUC()),
            ChordDetailSettingPresenter(app.usecase3.ChangeChordDetailKeySignatureUCImpl()),
            ScoreNavigationActions(app.score.ChangeScorePageUC(), app.usecase3.ChangeSongDisplayAreaSizeUseCase(), app.score.SeekPlayPositionFromScore()),
        ))

        // Tempo magnitude Double goes to the chord reanalysis tempo.
        handlers.currentState().onNext(SPAction.tempoMagnitudeEvent(TempoMagnitude.Double))
        // The assertion expects this key signature step to leave the chord key at D-flat major.
        handlers.currentState().onNext(SPAction.beatShiftPlusEvent())
        handlers.currentState().onNext(SPAction(ActionType.ChangeSongDisplayAreaSize, ActionValue(ActionValue.Value.SongDisplayAreaSizeHolder(SPSize(800.0, 600.0)))))
        // Some handling may finish after onNext returns. The test therefore polls every 10 ms, for
        // up to 5 seconds, until the area size (the last action) is set.
        val until = System.currentTimeMillis() + 5000
        while (store.state.song.songDisplayAreaSize == null && System.currentTimeMillis() < until) Thread.sleep(10)

        assertEquals(TempoMagnitude.Double, store.state.song.chordTempo)
        assertEquals(Key.DfMajor, store.state.song.chordKey.value)
        assertEquals(SPSize(800.0, 600.0), store.state.song.songDisplayAreaSize)
    }
}
