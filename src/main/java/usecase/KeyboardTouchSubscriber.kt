/*
 * Copies each keyboard touch curve value reported by the instrument first into the app store and
 * then into the local settings backup. The subscription is made in init, so building the object
 * starts the work.
 */
package usecase

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhanced
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class KeyboardTouchSubscriber(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.appStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : TouchSubscriber {

    /**
     * Holds the single subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap handles values one at a time, so a newer value's writes never overlap or
        // overtake an older one's.
        instrument.onKeyboardTouchCurve
                .concatMap { value ->
                    store.dispatchUpdate {
                        // The store is updated first, and the settings backup follows only if that
                        // dispatch completes.
                        it.piano.keyboardTouchCurve.setValue(value)
                    }.andThen(localBackupStore.update { backup ->
                        backup.keyboardTouchCurve = value
                    }).enhanced("OnKeyboardTouchCurveExtUC $value")
                        .applyBravaLor(bravaLor).toObservable<Any>()
                }
                .subscribe().addTo(disposables)
    }
}
