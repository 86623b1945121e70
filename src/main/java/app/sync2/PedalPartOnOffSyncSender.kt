package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.HumanizeToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/**
 * Sends the on/off state of the ModulationAlt pedal for each keyboard part. It only sends when the
 * sync includes PartKind.Other and the spec's pedalModulationAltSupport() is HumanizeToggle.Yes.
 */
class PedalPartOnOffSyncSender internal constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : PedalPartOnOffSyncUC {

    override fun send(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val state = store.current
                if (state.spec.humanizeToggle == HumanizeToggle.Yes) {
                    // Only the ModulationAlt pedal assignment is read here. Each part's isOn()
                    // flag goes to the matching KeyboardPart.
                    val audio = state.utility.pedalPartOnOff().modulationAlt()
                    val steps = listOf(
                        instrument.setPedalPartOnOff(
                            audio.main().isOn(),
                            KeyboardPart.KeyboardMain,
                            ControlChange2.ModulationAlt,
                            false,
                            false,
                        ),
                        instrument.setPedalPartOnOff(
                            audio.layer().isOn(),
                            KeyboardPart.KeyboardLayer,
                            ControlChange2.ModulationAlt,
                            false,
                            false,
                        ),
                        instrument.setPedalPartOnOff(
                            audio.left().isOn(),
                            KeyboardPart.KeyboardLeft,
                            ControlChange2.ModulationAlt,
                            false,
                            false,
                        ),
                    )
                    // Main, layer and left are sent in that order. An error on one part skips the
                    // parts after it.
                    Completable.concat(steps)
                } else Completable.complete()
            } else Completable.complete()
        }.enhanceCompletable("SyncSendPedalPartOnOffModulationAltSS")
}
