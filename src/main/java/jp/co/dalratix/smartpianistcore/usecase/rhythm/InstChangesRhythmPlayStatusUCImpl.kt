/*
 * At construction, sets up one subscription that reacts to every rhythm start from the instrument.
 * Each start is paired with the latest value of the app state stream mapped through e_2.c,
 * combined by d_2.c, and passed to f, which also receives the store, the demo auto-start trigger
 * and the view-mode use case. The subscription lives in compositeDisposable and is released only
 * in finalize.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import d.a.a.c.c.m.d_2
import d.a.a.c.c.m.e_2
import d.a.a.c.c.m.f

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC

/**
 * Instrumentの再生状態が変更された時にRhythmViewModeを変更するUC（オートスタート用）
 */
internal class InstChangesRhythmPlayStatusUCImpl(appStateStore: Store<AppState>,
                                                 instrument: Instrument,
                                                 changeRhythmViewModeUC: ChangeRhythmViewModeUC,
                                                 autoStartTriggerUC: DemoAutoStartTriggerUC
) : InstChangesRhythmPlayStatusUC {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {

        // AppStateの変更を監視
        val connection = appStateStore.observe().map(e_2.c)
        // Instrumentのリズム開始を監視
        val observePlayback = instrument.onRhythmStart

        // withLatestFrom drops any rhythm start that arrives before the mapped app state stream
        // has emitted at least once.
        compositeDisposable.add(
                observePlayback.withLatestFrom(connection,
                        d_2.c)
                        .flatMapCompletable(f(appStateStore, autoStartTriggerUC, changeRhythmViewModeUC))
                        .subscribe())
    }

    protected fun finalize() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

}
