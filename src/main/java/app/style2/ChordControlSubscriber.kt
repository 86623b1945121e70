/*
 * Copies every chord-control value that the instrument emits into style.chordControl in the store,
 * starting in the constructor. switchMap disposes the previous chord's store update if it is still
 * running when a newer chord arrives. Each update is traced with enhanceCompletable and passed
 * through applyBravaLor.
 */
package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ChordControlSubscriber(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument,
    private val store: AppStore = InjectorHolder.injector.store,
    private val bravaLor: BravaLor = InjectorHolder.injector.bravaLor
) {

    private val subscriptions = CompositeDisposable()

    init {
        instrument.observeChordControl()
            .switchMap { chord ->
                dispatchUpdate(store) {
                    it.style.chordControl = chord
                }
                    .enhanceCompletable("OnChordControlUC $chord")
                    .applyBravaLor(bravaLor)
                    .toObservable<Unit>()
            }
            .subscribe()
            .addTo(subscriptions)
    }
}
