package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.ExpressionToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalPartOnOffModulationMinus(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncPedalPartOnOffSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Other !in categories) Completable.complete()
            else {
                val state = store.currentState()
                // Sends the on/off state of the main, layer and left parts for the ModulationMinus
                // pedal, one after another in that order. An error on one part stops the later
                // ones. Only an exact Yes sends.
                if (state.spec.expressionToggle != ExpressionToggle.Yes) Completable.complete()
                else Completable.concat(listOf(
                    instrument.setPedalPartOnOff(state.utility.pedalState.partOnOff().main().isOn(), KeyboardPart.KeyboardMain, ControlChange2.ModulationMinus, false, false),
                    instrument.setPedalPartOnOff(state.utility.pedalState.partOnOff().layer().isOn(), KeyboardPart.KeyboardLayer, ControlChange2.ModulationMinus, false, false),
                    instrument.setPedalPartOnOff(state.utility.pedalState.partOnOff().left().isOn(), KeyboardPart.KeyboardLeft, ControlChange2.ModulationMinus, false, false)
                ))
            }
        }.enhanceCompletable("SyncSendPedalPartOnOffModulationMinusSS")
    }
}
