/*
 * Listens for rhythm volume changes from the instrument for as long as the subscription lives.
 * Each value is written to app state and then saved to local backup settings, with enhance and
 * applyBravaLor wrapped around both steps. concatMap handles values one at a time in arrival
 * order.
 */
package app.rhythm

import io.reactivex.disposables.CompositeDisposable
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/** 节奏音量监听 */
internal class OnMetronomeRhythmVolumeUCImpl(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.appStateStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : ChangeNewRecordingUseCase {

    /**
     * Holds the subscription made in init so it can be disposed as a group.
     */
    private val disposables = CompositeDisposable()

    /**
     * Subscribes at construction, so creating the object starts listening.
     */
    init {
        // andThen starts the backup write only after the state dispatch completes.
        // toObservable<Any>() emits no items, only completion, which lets concatMap move to the
        // next value.
        instrument.onMetronomeRhythmVolume()
            .concatMap { value ->
                return@concatMap dispatchUpdate(store) { state ->
                    state.rhythm.volume.value = value
                }.andThen(localBackupStore.update { settings ->
                    settings.metronomeRhythmVolume = value
                }).enhance("OnMetronomeRhythmVolumeUCImpl $value").applyBravaLor(bravaLor).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
