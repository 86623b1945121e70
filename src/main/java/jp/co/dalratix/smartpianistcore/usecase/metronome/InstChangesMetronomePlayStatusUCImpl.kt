/*
 * Keeps metronome state in step with the instrument's recording stream for as long as the object
 * lives. Each recording emission is paired with the latest state mapped from the store. The pair
 * then goes to MetronomeStateUpdater, which is given the store, the auto-start trigger and the
 * rhythm view-mode use case. The subscription starts in the constructor and is held in a
 * CompositeDisposable, which finalize() disposes.
 */
package jp.co.dalratix.smartpianistcore.usecase.metronome

import app.core.usecase.stream.functions.metronome.AppStateMapper
import app.core.usecase.stream.functions.metronome.MetronomeStateCombiner
import app.core.usecase.stream.functions.metronome.MetronomeStateUpdater
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.rhythm.ChangeRhythmViewModeUC

class InstChangesMetronomePlayStatusUCImpl(appStateStore: Store<AppState>,
                                           instrument: Instrument,
                                           changeRhythmViewModeUC: ChangeRhythmViewModeUC,
                                           autoStartTriggerUC: DemoAutoStartTriggerUC) : InstChangesMetronomePlayStatusUC {

    private val disposables = CompositeDisposable()

    init {
        val appState = appStateStore.observe().map(AppStateMapper.INSTANCE)
        val recording = instrument.observeRecording()
        // withLatestFrom emits only when recording emits, and it drops recording values that
        // arrive before the store has emitted once.
        val onPlayStatusChange = recording.withLatestFrom(appState, MetronomeStateCombiner.INSTANCE)

        // flatMap lets updater streams for successive recording events run at the same time rather
        // than one after another.
        onPlayStatusChange
                .flatMap(MetronomeStateUpdater(appStateStore, autoStartTriggerUC, changeRhythmViewModeUC))
                .subscribe()
                .addTo(disposables)
    }

    protected fun finalize() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
