/*
 * Keeps the store and the local settings backup in step with touch curve values reported by the
 * instrument. It subscribes during construction and adds the subscription to a
 * CompositeDisposable. For each value, the store is updated first and then the local backup. The
 * pair is wrapped with enhanceCompletable and applyBravaLor.
 */
package usecase

import io.reactivex.disposables.CompositeDisposable
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class KeyboardTouchCurveSync(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    store: AppStore = InjectorHolder.injector.appStore,
    localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater,
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor
) : BellSound {

    private val subscriptions = CompositeDisposable()

    init {
        instrument.onKeyboardTouchCurve
            .concatMap { value ->
                store.dispatchUpdate { state -> state.piano.keyboardTouchCurve.setValue(value) }
                    .andThen(
                        localBackupStore.update {
                            it.keyboardTouchCurve = value
                        }
                    )
                    .enhanceCompletable("OnKeyboardTouchCurveUC $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }.subscribe().addTo(subscriptions)
    }

}
