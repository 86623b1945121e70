package app.mixing

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.settings7.MidiNote
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * The subscription starts in the constructor, so creating an instance is enough to follow split
 * point changes.
 */
internal class SplitpointChangeSubscriber(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    store: AppStore = InjectorHolder.injector.appStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : HarmonyVolumeUseCaseApi {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Split point の変更を store と local backup の両方に反映する
        val disposable = instrument.onSplitpointChanged().concatMap { value ->
            store.dispatchUpdate {
                // The store is updated first and the local backup is chained after it. The whole
                // chain goes through applyBravaLor with the shared bravaLor.
                it.voice.splitpointLeft.value = MidiNote.fromValue(value.toLong())!!
            }.andThen(localBackupStore.update {
                it.splitpointLeft = MidiNote.fromValue(value.toLong())!!
            }).enhanceCompletable("OnSplitpointChangeUC $value").applyBravaLor(bravaLor).toObservable<Any>()
        }.subscribe()
        // The subscription is held in disposables.
        disposable.addTo(disposables)
    }
}
