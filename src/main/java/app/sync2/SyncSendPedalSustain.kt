package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the sustain pedal's part switches. */
interface SyncSendPedalSustain : PedalSustainSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends whether the sustain pedal acts on the main, layer and left parts, only for the Other
 * category; a part the spec gives no sustain switch is skipped.
 */
class SyncSendPedalSustainImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendPedalSustain {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        if (PartKind.Other !in categories) return@defer Completable.complete()
        val state = store.state()
        val sustain = state.utility.pedalState.getSustainSetting()
        val values = mapOf(
            KeyboardPart.KeyboardMain to sustain.main.value,
            KeyboardPart.KeyboardLayer to sustain.layer.value,
            KeyboardPart.KeyboardLeft to sustain.left.value,
        )
        Completable.concat(values.filterKeys { it.isPedalAvailable(state.spec, ControlChange2.Sustain) }.map { (part, on) ->
            instrument.setPedalPartOnOff(on, part, ControlChange2.Sustain, false, false)
        })
    }.enhanceCompletable("SyncSendPedalPartOnOffSustainSS")
}
