package app.usecase2

import app.disposable.a_2
import app.rx.function.i_2
import di.dagger
import app.dialog.MidiControlSurface
import qf.a
import rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.AutoOffTime
import app.source.SettingsUpdater
import app.state.AppState
import app.state.LocalBackupState
import app.store.AppStore
import app.store.dispatchUpdate
import ze.n_2

/**
 * Subscribes at construction time and writes each auto-power-off value the instrument reports into
 * the app state and the local backup.
 */
class AutoPowerOffHandler(
    private val instrument: MidiControlSurface = dagger.getMidiControlSurface(),
    private val store: AppStore = dagger.getAppStore(),
    private val localBackupStore: SettingsUpdater = dagger.getSettingsUpdater(),
    private val bravaLor: BravaLor = dagger.getBravaLor()
) : OnAutoPowerOffUseCase {

    private val subscriptions = a_2()

    private class AutoPowerOffMapper(
        private val store: AppStore,
        private val localBackupStore: SettingsUpdater,
        private val bravaLor: BravaLor
    ) : i_2<AutoOffTime, n_2<Any>> {

        private class StoreAutoPowerOff(private val value: AutoOffTime) : (AppState) -> Unit {
            override fun invoke(fs: AppState) {
                fs.utility.autoPowerOff().update(value)
            }
        }

        private class PersistAutoPowerOff(
            private val value: AutoOffTime
        ) : (LocalBackupState) -> Unit {
            override fun invoke(s: LocalBackupState) {
                s.setAutoPowerOff(value)
            }
        }

        // Stores the new value in the app state and the local backup, one change at a time.
        fun onPowerOffChanged(value: AutoOffTime): n_2<Any> {
            // The app state is updated before the local backup, and both receive the same value.
            val onAutoPowerOffUC = store.dispatchUpdate(StoreAutoPowerOff(value))
                .e(localBackupStore.update(PersistAutoPowerOff(value)))
                .enhanceCompletable("OnAutoPowerOffUC $value")
                .applyBravaLor(bravaLor)

            return onAutoPowerOffUC.M()
        }

        override fun apply(value: AutoOffTime): n_2<Any> = onPowerOffChanged(value)
    }

    /**
     * Each reported value goes through AutoPowerOffMapper, and the resulting subscription is kept
     * in subscriptions.
     */
    init {
        instrument
            .onAutoPowerOff
            .z(AutoPowerOffMapper(store, localBackupStore, bravaLor))
            .N0()
            .a(subscriptions)
    }
}
