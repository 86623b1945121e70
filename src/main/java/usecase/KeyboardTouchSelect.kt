/*
 * Listens to the instrument's keyboard touch selections for as long as the object exists and turns
 * each one into store and local-settings updates. The concatMap runs these one at a time, so a
 * later selection waits until the previous action completes. Fixed velocity writes Hardness.Fixed
 * at once, while touch-curve mode follows the instrument's separate touch-curve stream.
 */
package usecase

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.Hardness
import app.settings7.TouchCurveMode
import app.source.SettingsUpdater
import app.store.AppStateStore
import app.store.updateRx
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

/**
 * The constructor parameters are not kept as properties; init captures them and passes them on to
 * touchModeAction.
 */
class KeyboardTouchSelect(
    instrument: MidiControlSurface = InjectorHolder.get().midiControlSurface(),
    store: AppStateStore = InjectorHolder.get().appStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.get().settingsUpdater(),
    bravaLor: BravaLor = InjectorHolder.get().bravaLor(),
) : TouchSelectUseCase {
    private val disposables = CompositeDisposable()

    /**
     * The subscription lives as long as this object, and its disposal goes through disposables.
     * Each action passes through applyBravaLor(bravaLor).
     */
    init {
        instrument
            .onKeyboardTouchSelect
            .concatMap { value ->
                touchModeAction(
                    value,
                    instrument,
                    store,
                    localBackupStore
                )
                    .enhance("OnKeyboardTouchSelectMainUC $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    private fun touchModeAction(
        touchMode: TouchCurveMode,
        instrument: MidiControlSurface,
        store: AppStateStore,
        localBackupStore: SettingsUpdater,
    ): Completable =
        when (touchMode) {
            // flatMapCompletable writes each incoming curve to the store and then to the local
            // settings. It completes only once onTouchCurveSelect completes, so until then later
            // touch selections stay queued behind it.
            TouchCurveMode.TouchCurve -> instrument
                .onTouchCurveSelect
                .flatMapCompletable { touchCurve ->
                    store
                        .updateRx {
                            it.piano.keyboardTouchCurve.setValue(touchCurve)
                        }
                        .andThen(
                            localBackupStore.update { it.keyboardTouchCurve = touchCurve }
                        )
                }

            // The store is updated before the local settings, in the same order as the curve
            // branch.
            TouchCurveMode.FixVelocity -> store
                .updateRx {
                    it.piano.keyboardTouchCurve.setValue(Hardness.Fixed)
                }
                .andThen(
                    localBackupStore.update { it.keyboardTouchCurve = Hardness.Fixed }
                )
        }
}
