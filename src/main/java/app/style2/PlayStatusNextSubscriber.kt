/*
 * Listens for next-section play-status events from the control surface and writes each reported
 * section into the store's next-section state. concatMap handles the events one at a time, so a
 * later section is written only after the previous store update, run through applyBravaLor, has
 * completed.
 */
package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class PlayStatusNextSubscriber(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    store:AppStore = InjectorHolder.injector.appStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : RealmTransaction{

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Subscribing in init means listening starts as soon as the object is built.
        val subscription = instrument
            // 購読
            .onStyleSectionPlayStatusNext()
            .concatMap { section ->
                store
                    // 状態変更
                    .dispatchUpdate { it.style.nextSectionState().set(section) }
                    .enhanceCompletable("OnStyleSectionPlayStatusNextUC $section")
                    // 直列キューに入れる
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
        subscription.addTo(disposables)
    }

}
