package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.PulseFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the IAC (intelligent acoustic control) switch. */
interface SyncSendIacOnOff : IacOnOffSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the stored IAC switch, only for the Other category and only when the spec has IAC (the
 * flag the IAC depth step checks too).
 */
class SyncSendIacOnOffImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendIacOnOff {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        val state = store.state()
        if (PartKind.Other !in categories || state.spec.pulseFlag != PulseFlag.Yes) Completable.complete()
        else instrument.setIntelligentAcousticControlOnOff(state.utility.iacOnOff.value, false, false)
    }.enhanceCompletable("SyncSendIACOnOffSS")
}
