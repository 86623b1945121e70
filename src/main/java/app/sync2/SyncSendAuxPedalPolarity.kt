/*
 * Sends the stored aux pedal polarity to the instrument when a sync covers the Other part kind.
 * The public method defers the work, so store state is read at subscription time. The helper
 * completes at once without sending unless Other is requested and defaultPlusMinusMode is not No.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.DefaultPlusMinusMode
import app.settings7.Sign
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendAuxPedalPolarity(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : ChangePianoVoice {

    override fun syncAuxPedalPolarity(categories: Set<PartKind>): Completable = Completable.defer { syncAuxPedalPolarityIfEnabled(categories) }.enhanceCompletable("SyncSendAuxPedalPolaritySS")

    private fun syncAuxPedalPolarityIfEnabled(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Other)) {
            return Completable.complete()
        }

        val state = store.state
        val defaultPlusMinusMode = state.spec.defaultPlusMinusMode
        if (defaultPlusMinusMode == DefaultPlusMinusMode.No) {
            return Completable.complete()
        }

        // The stored polarity value must be a Sign, or the cast throws when the sync is
        // subscribed.
        return instrument.sendAuxPedalPolarity(
            state.utility.auxPedalPolarity.value as Sign,
            false,
            false,
        )
    }
}
