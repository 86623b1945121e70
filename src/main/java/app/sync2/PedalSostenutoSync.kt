package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.SostenutoPedalFlag
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/**
 * Sends the sostenuto pedal on/off state for the main, layer and left keyboard parts when the spec
 * flag is Yes.
 */
class PedalSostenutoSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : TextFieldState {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildPedalSostenuto(categories) }
            .enhanceCompletable("SyncSendPedalPartOnOffSostenutoSS")

    private fun buildPedalSostenuto(categories: Set<PartKind>)
        : Completable
    {
        if (PartKind.Other !in categories) return Completable.complete()
        val state = store.state()
        return when {
            state.spec.sostenutoPedalFlag != SostenutoPedalFlag.Yes -> Completable.complete()
            else -> state.utility.pedalSettings().sostenuto().let {
                // Merge subscribes to all three sends at once, so no send order is guaranteed. The
                // first error fails the whole Completable and disposes the rest.
                Completable.merge(listOf(
                    instrument.setPedalPartOnOff(it.main().enabled(), KeyboardPart.KeyboardMain, ControlChange2.Sostenuto, false, false),
                    instrument.setPedalPartOnOff(it.layer().enabled(), KeyboardPart.KeyboardLayer, ControlChange2.Sostenuto, false, false),
                    instrument.setPedalPartOnOff(it.left().enabled(), KeyboardPart.KeyboardLeft, ControlChange2.Sostenuto, false, false)
                ))
            }
        }
    }
}
