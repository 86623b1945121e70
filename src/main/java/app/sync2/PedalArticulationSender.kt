package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.DimFlag
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Sends the pedal part on/off for the main, layer and left keyboard parts. All three share the
 * Articulation1 control change.
 */
class PedalArticulationSender(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : PedalArticulationSync {

    private fun buildPedalArticulationSend(categories: Set<PartKind>): CompletableSource {
        if (PartKind.Other !in categories) return Completable.complete()
        val appState = store.currentState()
        // Only Yes enables it. Otherwise none of the three parts is sent, so the parts are never
        // sent partially.
        if (appState.spec.dimFlag != DimFlag.Yes) return Completable.complete()

        // One control change is shared by all three messages. Each part still carries its own
        // on/off value from utility.pedalPart().
        val articulation = ControlChange2.Articulation1
        return Completable.concat(
            listOf(
                instrument.setPedalPartOnOff(
                    appState.utility.pedalPart().onOff().main().value(),
                    part = KeyboardPart.KeyboardMain,
                    assignValue = articulation,
                    notify = false,
                    validate = false
                ),
                instrument.setPedalPartOnOff(
                    appState.utility.pedalPart().onOff().layer().value(),
                    part = KeyboardPart.KeyboardLayer,
                    assignValue = articulation,
                    notify = false,
                    validate = false
                ),
                instrument.setPedalPartOnOff(
                    appState.utility.pedalPart().onOff().left().value(),
                    part = KeyboardPart.KeyboardLeft,
                    assignValue = articulation,
                    notify = false,
                    validate = false
                ),
            )
        )
    }

    override fun send(categories: Set<PartKind>): Completable =
        enhanceCompletable(
            Completable.defer { buildPedalArticulationSend(categories) },
            "SyncSendPedalPartOnOffArticulation1SS"
        )
}
