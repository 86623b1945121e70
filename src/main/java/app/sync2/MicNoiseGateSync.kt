package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.GateToggle
import app.settings7.ModWheelToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class MicNoiseGateSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SyncMicNoiseGate {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            // Both sends belong to the Other category; any set without it completes without
            // sending.
            if (!categories.contains(PartKind.Other)) {
                return@defer Completable.complete()
            }

            val spec = store.state().spec
            val utility = store.state().utility

            // The noise gate and the mic vocal effect have separate spec flags, so a model may
            // receive either, both or neither.
            Completable.concat(
                listOf(
                    if (spec.gateToggle == GateToggle.Yes)
                        instrument.setMicNoiseGateOnOff(utility.micNoiseGateOnOff.value, false, false)
                    else Completable.complete(),
                    if (spec.modWheelToggle == ModWheelToggle.Yes)
                        instrument.sendMic(utility.mic.value, false, false)
                    else Completable.complete()
                )
            )
        }.enhanceCompletable("SyncSendMicNoiseGateSS")
    }
}
