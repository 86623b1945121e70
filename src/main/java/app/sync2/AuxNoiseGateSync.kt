package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AuxNoiseGateSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class AuxNoiseGateSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : LidPosition {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        // Deferred so the on/off value comes from the store state current at subscription.
        return Completable.defer {
            // Only an Other-category sync on a model whose spec supports the aux noise gate sends
            // anything; in every other case it completes at once.
            if (!categories.contains(PartKind.Other)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            if (spec.auxNoiseGate != AuxNoiseGateSupport.Yes) {
                return@defer Completable.complete()
            }

            instrument.setAuxInNoiseGateOnOff(state.utility.auxInNoiseGateOnOff.value, false, false)
        }.enhanceCompletable("SyncSendAuxNoiseGateOnOffSS")
    }
}
