/*
 * Subscribes at construction to the instrument's current-style stream and flat-maps each value
 * through StyleSelectMapper, built on the app state store. Finalize disposes that subscription.
 */
package jp.co.dalratix.smartpianistcore.usecase.style

import d.a.a.c.c.p.StyleSelectMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * 楽器からスタイル変更通知を受け取る
 */
class InstSelectsStyleTriggerUC(
        instrument: Instrument,
        appStateStore: Store<AppState>
) {
    private val disposables= CompositeDisposable()

    init {
        instrument.observeCurrentStyle()
                .flatMap(StyleSelectMapper(appStateStore))
                .subscribe()
                .addTo(disposables)
    }

    /**
     * dispose管理
     *
     * @see [io.reactivex.disposables.CompositeDisposable]
     */
    fun finalize() {
        // The guard makes repeated calls do nothing. Once disposed, this object never subscribes
        // again, because init runs only once.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }
}
