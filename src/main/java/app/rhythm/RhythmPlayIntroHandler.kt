/*
 * Mirrors the instrument's intro-section on/off notifications into rhythm.introSection.isEnabled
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
 * このUseCaseクラスは通知された Intro on/off 情報をハンドリングします。
 */
class RhythmPlayIntroHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : RhythmPlayIntroHandlerType {
    private val disposables = CompositeDisposable()

    init {
        // Each update passes through enhanceCompletable and applyBravaLor. toMaybe<Unit> lets
        // flatMapMaybe merge these updates without emitting items, so subscribe() needs no
        // consumer.
        instrument.onRhythmPlayIntroSection
            .flatMapMaybe { b: Boolean ->
                store.dispatchUpdate { it.rhythm.introSection.isEnabled = b }
                    .enhanceCompletable("OnRhythmPlayIntroSectionUC $b")
                    .applyBravaLor(bravaLor)
                    .toMaybe<Unit>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
