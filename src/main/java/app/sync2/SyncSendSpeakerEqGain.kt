package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.BorderFlag
import app.settings7.CaptionFlag
import app.settings7.SpellFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the speaker EQ gains. */
interface SyncSendSpeakerEqGain : SpeakerEqGainSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the stored gain of speaker EQ bands 1 to 3, only for the Other category; each band only
 * when the spec has it (the flags the speaker EQ gain use case checks).
 */
class SyncSendSpeakerEqGainImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendSpeakerEqGain {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        if (PartKind.Other !in categories) return@defer Completable.complete()
        val state = store.state()
        val utility = state.utility
        Completable.concat(listOf(
            if (state.spec.captionFlag == CaptionFlag.No) Completable.complete()
            else instrument.speakerEqGainBand1Command(utility.speakerEQGainBand1.getValue().toDouble(), false, false),
            if (state.spec.spellFlag == SpellFlag.No) Completable.complete()
            else instrument.speakerEqGainBand2Command(utility.speakerEQGainBand2.getValue().toDouble(), false, false),
            if (state.spec.borderFlag == BorderFlag.No) Completable.complete()
            else instrument.speakerEqGainBand3Command(utility.speakerEQGainBand3.getValue().toDouble(), false, false),
        ))
    }.enhanceCompletable("SyncSendSpeakerEQGainSS")
}
