/*
 * Mirrors fixed-velocity reports from the instrument into the app. On construction it subscribes
 * to the instrument's stream. Each value updates store state, then the local settings backup, with
 * error tagging and the bravaLor wrapper applied.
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

class KeyboardFixVelocityObserver(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    store: AppStore = InjectorHolder.injector.appStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : OnKeyboardFixVelocityUseCase {
    /**
     * Holds the subscription made in init.
     */
    private val disposables = CompositeDisposable()

    init {
        instrument
            .onKeyboardFixVelocity()
            .concatMap { value ->
                val prefix = "OnKeyboardFixVelocityUC $value"
                // The backup write starts only once the store dispatch completes.
                store
                    .dispatchUpdate {
                        it.piano.keyboardFixVelocity.setValue(value)
                    }
                    .andThen(localBackupStore.update { it.keyboardFixVelocity = value })
                    .enhanceCompletable(prefix)
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
