package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.ControlChange2
import app.settings7.TremoloToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class PedalPartOnOffModulationSync(private val store: AppStore = injector.appStore(),
                                   private val instrument: MidiControlSurface = injector.midiControlSurface()) : PedalPartOnOffModulationSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendPedalPartOnOffModulationSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Other in categories) {
                val state = store.currentState()
                // Only TremoloToggle.Yes sends; other values make no instrument call.
                if (state.spec.tremoloToggle != TremoloToggle.Yes)
                    Completable.complete()
                else
                    Completable.concat(listOf(
                            instrument.setPedalPartOnOff(state.utility.pedal().partOnOffModulation().main().isOn(), KeyboardPart.KeyboardMain, ControlChange2.Modulation, false, false),
                            instrument.setPedalPartOnOff(state.utility.pedal().partOnOffModulation().layer().isOn(), KeyboardPart.KeyboardLayer, ControlChange2.Modulation, false, false),
                            instrument.setPedalPartOnOff(state.utility.pedal().partOnOffModulation().left().isOn(), KeyboardPart.KeyboardLeft, ControlChange2.Modulation, false, false)))
            } else {
                Completable.complete()
            }
}
