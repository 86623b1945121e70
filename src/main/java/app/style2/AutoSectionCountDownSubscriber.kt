/*
 * Copies each auto-section-change countdown value that the instrument emits into the store's style
 * state. Listening starts in the constructor, so creating the object is enough, and the
 * subscription is kept in subscriptions.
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

class AutoSectionCountDownSubscriber(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument,
    private val store: AppStore = InjectorHolder.injector.store,
    private val bravaLor: BravaLor = InjectorHolder.injector.bravaLor
) {

    private val subscriptions = CompositeDisposable()

    init {
        // switchMap disposes the store update for the previous value if it is still running when a
        // newer countdown arrives.
        instrument.onAutoSectionChangeCountDown()
            .switchMap { value ->
                dispatchUpdate(store) {
                    it.style.autoSectionChangeCountDown = value
                }
                    .enhanceCompletable("OnAutoSectionChangeCountDownUC $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Unit>()
            }
            .subscribe()
            .addTo(subscriptions)
    }
}
