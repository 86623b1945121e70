package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.NoteName2
import app.settings7.OutlineFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the scale tune's base note. */
interface SyncSendScaleTuneBass : ScaleTuneBassSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the stored base note, only for the Other category and only when the spec has it (the flag
 * the base note use case checks).
 */
class SyncSendScaleTuneBassImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendScaleTuneBass {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        val state = store.state()
        if (PartKind.Other !in categories || state.spec.outlineFlag == OutlineFlag.No) Completable.complete()
        else instrument.changeScaleTuneBaseNote(state.utility.scaleTuneBaseNote.value as NoteName2, false, false)
    }.enhanceCompletable("SyncSendScaleTuneBassSS")
}
