package app.usecase2

import app.disposable.b_2
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import app.bravalor.BravaLor

class IacDepthSync(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) {
    private val subscriptions = af.a_2()

    init {
        // Starts at construction. Each reported depth is written to the app state first, then to
        // the local backup, with the same value.
        val disposable: b_2 = instrument.onIACDepthChanged().z { value: Long ->
            val completable = store.dispatchUpdate {
                it.utility.intAcoustControl().setDepth(value)
            }.e(localBackupStore.update {
                it.setIntAcoustControlDepth(value)
            })
            // Each update is passed through applyBravaLor with the injected serial queue. The
            // tag includes the value.
            applyBravaLor(enhanceCompletable(completable, "OnIACDepthUC $value"), bravaLor).M()
        }.N0()
        qf.a_2.a(disposable, subscriptions)
    }
}
