/*
 * Keeps song.hasOffsetMeasure in the store in step with the offset measures the instrument
 * reports. The subscription starts in the constructor and is kept in subscriptions.
 */
package app.usecase

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import usecase.DisconnectService
import io.reactivex.rxkotlin.addTo

/** Stores in the song state whether the instrument reported a song offset measure. */
class SongOffsetCoordinator constructor(
    instrument: MidiControlSurface = injector.instrument(),
    store: AppStore = injector.store(),
    bravaLor: BravaLor = injector.bravaLor()
) : DisconnectService {

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        val subscription = instrument.observeOffsetMeasure()
            .concatMap { offset ->
                val hasOffsetMeasure: Boolean = offset.toLong() != -1L
                // An offset of -1 stores false, and any other value, such as 0 or 12, stores true.
                // concatMap waits for each update to complete before it takes the next offset, so
                // the updates are applied in the order they arrive.
                store.dispatchUpdate { it.song.hasOffsetMeasure = hasOffsetMeasure }
                    .enhanceCompletable("OnMIDISongOffsetMeasureReceivedUC: hasOffsetMeasure $hasOffsetMeasure")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
        subscription.addTo(subscriptions)
    }
}
