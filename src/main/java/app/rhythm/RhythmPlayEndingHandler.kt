/*
 * Mirrors the instrument's ending-section on/off notifications into rhythm.endingSection.isEnabled
 * in the store. Listening starts in init, so creating the handler is enough to activate it.
 */
package app.rhythm

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * このUseCaseクラスは通知された Ending on/off 情報をハンドリングします。
 */
class RhythmPlayEndingHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : RhythmPlayEndingHandlerType {
    private val disposables = CompositeDisposable()

    init {
        // Each update passes through enhanceCompletable and applyBravaLor. toMaybe<Unit> lets
        // flatMapMaybe merge these updates without emitting items, so subscribe() needs no
        // consumer.
        instrument.onRhythmPlayEndingSection
            .flatMapMaybe { b: Boolean ->
                store.dispatchUpdate { it.rhythm.endingSection.isEnabled = b }
                    .enhanceCompletable("OnRhythmPlayEndingSectionUC $b")
                    .applyBravaLor(bravaLor)
                    .toMaybe<Unit>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
