/*
 * Sends the stored style dynamicsControl value to the instrument when the requested categories
 * include PartKind.Style and the spec's justifyFlag is Yes. Otherwise it completes without
 * sending. All checks run inside defer, so they read the state current at subscription.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.JustifyFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.model3.DynamicsControlValue

class SyncSendDynamicsControl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : DynamicsControlSync {
    override fun sendDynamicsControl(categories: Set<PartKind>): Completable =
        Completable
            .defer {
                if (!categories.contains(PartKind.Style)) return@defer Completable.complete()

                val current = store.state
                if (
                    current.spec.justifyFlag !=
                    JustifyFlag.Yes
                ) {
                    return@defer Completable.complete()
                }

                // The value is cast to DynamicsControlValue. If it holds another type, the cast
                // throws inside defer and the Completable fails with ClassCastException instead of
                // sending.
                instrument.setDynamicsControlOnOff(current.style.dynamicsControl.value as DynamicsControlValue, false, false)
            }
            .enhanceCompletable("SyncSendDynamicsControlSS")
}
