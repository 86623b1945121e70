/*
 * Starts a subscription at construction that passes every demo-mode value from the instrument
 * through StyleStartStopMapper, built from the store and the demo auto-start trigger use case. The
 * subscription is held in a composite and stays active until finalize disposes it.
 */
package jp.co.dalratix.smartpianistcore.usecase.style

import d.a.a.c.c.p.StyleStartStopMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC

/**
 * Styleパートのイベントから演奏状態変化を発火する
 *
 * @param appStateStore     state保持ストア
 * @param instrument        楽器本体のプロトコル的な殻
 * @param autoStartTriggerUC既存のデモトリガーへの変更通知ユースケース
 */
class InstChangesStyleStartStopTriggerUC(
        appStateStore: Store<AppState>,
        instrument: Instrument,
        autoStartTriggerUC: DemoAutoStartTriggerUC
) {

    /**
     * Owns the subscription made in init.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        instrument
                .observeDemoMode()
                .flatMap(StyleStartStopMapper(appStateStore, autoStartTriggerUC))
                .subscribe()
                .addTo(disposables)
    }

    /**
     * dispose管理
     *
     * @see [io.reactivex.disposables.CompositeDisposable]
     */
    fun finalize() {
        // A disposed composite stays disposed, so repeated calls to finalize do nothing.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }
}
