package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.entity.EqBand
import app.rx.enhanceCompletable
import app.settings7.BrillianceUserHighAbility
import app.settings7.BrillianceUserLowAbility
import app.settings7.BrillianceUserMidAbility
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the user brilliance (the master EQ gains of bands 1, 3 and 5). */
interface SyncSendBrillianceUser : BrillianceUserSync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the stored low, mid and high user brilliance, only for the Other category; each band only
 * when the spec supports it.
 */
class SyncSendBrillianceUserImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendBrillianceUser {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        if (PartKind.Other !in categories) return@defer Completable.complete()
        val state = store.state()
        val utility = state.utility
        Completable.concat(listOf(
            if (state.spec.brillianceUserLow == BrillianceUserLowAbility.No) Completable.complete()
            else instrument.masterEQGain(utility.brillianceUserLow.value, EqBand.Band1, false, false),
            if (state.spec.brillianceUserMid == BrillianceUserMidAbility.No) Completable.complete()
            else instrument.masterEQGain(utility.brillianceUserMid.value, EqBand.Band3, false, false),
            if (state.spec.brillianceUserHigh == BrillianceUserHighAbility.No) Completable.complete()
            else instrument.masterEQGain(utility.brillianceUserHigh.value, EqBand.Band5, false, false),
        ))
    }.enhanceCompletable("SyncSendBrillianceUserSS")
}
