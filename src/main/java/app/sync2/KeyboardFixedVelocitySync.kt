/*
 * Sends the piano's fixed keyboard velocity to the instrument when a sync covers the Other
 * category. The store is read only when the returned Completable is subscribed.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.DefaultRangeMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class KeyboardFixedVelocitySync(private val store: AppStore = injector.appStore(),
                                private val instrument: MidiControlSurface = injector.midiControlSurface()) : KeyboardFixedVelocitySyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendKeyboardFixedVelocitySS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Other in categories) {
                val state = store.currentState()
                // Only the value No skips the send. Every other defaultRangeMode value leads to
                // sending, not just a Yes value.
                if (state.spec.defaultRangeMode == DefaultRangeMode.No)
                    Completable.complete()
                else
                    instrument.sendKeyboardFixedVelocity(state.piano.keyboardFixVelocity.value, false, false)
            } else {
                Completable.complete()
            }
}
