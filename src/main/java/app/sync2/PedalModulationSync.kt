package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface as Instrument
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.MidiThruToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class PedalModulationSync(
    private val store: AppStore = injector.store,
    private val instrument: Instrument = injector.instrument,
) : PedalModulationSyncSS {

    override fun createEffect(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (!categories.contains(PartKind.Other))
                Completable.complete()
            else
                store.state.let {
                    // The modulation sends are gated by midiThruToggle. Any value other than Yes
                    // sends nothing for all three parts.
                    if (it.spec.midiThruToggle != MidiThruToggle.Yes)
                        Completable.complete()
                    else {
                        // One control code is shared by all three sends. Only the on/off flag and
                        // the part differ.
                        val control = ControlChange2.ModulationMinusAlt
                        // Unlike volume and reverb, these sends neither check whether the part is
                        // on nor go through resolveTarget. Each part sends its own pedal
                        // modulation flag.
                        Completable.merge(
                            listOf(
                                instrument.setPedalPartOnOff(
                                    value = it.utility.pedalState.modulation.main.enabled,
                                    part = KeyboardPart.KeyboardMain,
                                    assignValue = control,
                                    false,
                                    false,
                                ),
                                instrument.setPedalPartOnOff(
                                    value = it.utility.pedalState.modulation.layer.enabled,
                                    part = KeyboardPart.KeyboardLayer,
                                    assignValue = control,
                                    false,
                                    false,
                                ),
                                instrument.setPedalPartOnOff(
                                    value = it.utility.pedalState.modulation.left.enabled,
                                    part = KeyboardPart.KeyboardLeft,
                                    assignValue = control,
                                    false,
                                    false,
                                ),
                            )
                        )
                    }
                }
        }.enhanceCompletable("SyncSendPedalPartOnOffModulationMinusAltSS")
}
