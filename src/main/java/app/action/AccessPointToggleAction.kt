/*
 * Sends the instrument's mic-input-level setting on or off, but only when the store's spec says
 * the decay toggle is Yes and the connection is synced. Otherwise each method returns a
 * Completable that completes at once without sending anything.
 */
package app.action

import app.di.InjectorHolder
import app.settings7.DecayToggle
import app.store.AppStore
import app.dialog.MidiControlSurface
import io.reactivex.Completable

class AccessPointToggleAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : AccessPointToggle {
    override fun enableAccessPoint(): Completable {
        // The state is read when this method is called, not when the returned Completable is
        // subscribed, so a later change in state does not alter which branch was chosen.
        return if (store.state().spec.decayToggle == DecayToggle.Yes && store.state().connection.isSynced) {
            instrument.sendMicInputLevelNV(true)
        } else {
            Completable.complete()
        }
    }

    override fun disableAccessPoint(): Completable {
        return if (store.state().spec.decayToggle == DecayToggle.Yes && store.state().connection.isSynced) {
            instrument.sendMicInputLevelNV(false)
        } else {
            Completable.complete()
        }
    }
}
