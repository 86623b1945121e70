/*
 * Changes the auto power-off time by handing the action chain the instrument's send Completable,
 * the new value, a getter and a setter for the store's utility auto-power-off field, and a spec
 * update. accept wraps this in a deferred, logged Completable.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AutoOffTime
import app.source.SettingsUpdater
import app.store.AppStore
import io.reactivex.Completable

class ChangeAutoPowerOffUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain =InjectorHolder.injector.actionChain,
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore
) : AcceptControl {

    override fun accept(value: AutoOffTime): Completable {
        // Because of the defer, the send Completable is built only on subscription, so each
        // subscriber triggers a fresh send.
        return Completable.defer { applyAutoPowerOff(value) }
            .enhanceCompletable("ChangeAutoPowerOffUCImpl value $value")
    }



    private fun applyAutoPowerOff(value: AutoOffTime): Completable {
        return control.chainAction(
            instrument.sendAutoPowerOff(value, success = false, updateStoreWithDone = false),
            value,
            {
                state -> state.utility.autoPowerOff.value
            },
            { state, autoOff -> state.utility.autoPowerOff.setValue(autoOff) },
            {
                spec -> spec.autoPowerOff = value
            }
        )
    }
}
