package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the pedal assignments. */
interface SyncSendPedalAssign : PedalAssignSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the stored function of each pedal (left, center, right, aux), only for the Other category;
 * a pedal the spec doesn't have is skipped.
 */
class SyncSendPedalAssignImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendPedalAssign {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        if (PartKind.Other !in categories) return@defer Completable.complete()
        val state = store.state()
        Completable.concat(TextAlignment.values().filter { it.isSupported(state.spec) }.map { pedal ->
            instrument.setPedalAssign(state.part.getPedalAssignOf(pedal).value as ControlChange2, pedal, false, false)
        })
    }.enhanceCompletable("SyncSendPedalAssignSS")
}
