package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.entity.EqBand
import app.rx.enhanceCompletable
import app.settings7.ArpToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/**
 * Pushes the full master EQ to the instrument for syncs that include PartKind.Other, when the
 * spec's masterEqSupport() is ArpToggle.Yes.
 */
class MasterEqSyncSender internal constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : MasterEqSyncUC {

    override fun send(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val state = store.current
                if (state.spec.arpToggle == ArpToggle.Yes) {
                    // Bands 1 to 5 must all be present in this map. A missing band makes `!!`
                    // throw inside defer, and defer turns that into an error of the returned
                    // Completable instead of a crash.
                    val eqItems = state.utility.masterEq().bands()
                    // Frequencies of all bands, Q of bands 2-4, then gains of all bands
                    val steps = listOf(
                        instrument.setMasterEqFrequency(
                            eqItems[EqBand.Band1]!!.centerFrequency,
                            EqBand.Band1,
                            false,
                            false,
                        ),
                        instrument.setMasterEqFrequency(
                            eqItems[EqBand.Band2]!!.centerFrequency,
                            EqBand.Band2,
                            false,
                            false,
                        ),
                        instrument.setMasterEqFrequency(
                            eqItems[EqBand.Band3]!!.centerFrequency,
                            EqBand.Band3,
                            false,
                            false,
                        ),
                        instrument.setMasterEqFrequency(
                            eqItems[EqBand.Band4]!!.centerFrequency,
                            EqBand.Band4,
                            false,
                            false,
                        ),
                        instrument.setMasterEqFrequency(
                            eqItems[EqBand.Band5]!!.centerFrequency,
                            EqBand.Band5,
                            false,
                            false,
                        ),
                        instrument.masterEQBand(
                            eqItems[EqBand.Band2]!!.q.value,
                            EqBand.Band2,
                            false,
                            false,
                        ),
                        instrument.masterEQBand(
                            eqItems[EqBand.Band3]!!.q.value,
                            EqBand.Band3,
                            false,
                            false,
                        ),
                        instrument.masterEQBand(
                            eqItems[EqBand.Band4]!!.q.value,
                            EqBand.Band4,
                            false,
                            false,
                        ),
                        instrument.masterEQGain(
                            eqItems[EqBand.Band1]!!.gain.value,
                            EqBand.Band1,
                            false,
                            false,
                        ),
                        instrument.masterEQGain(
                            eqItems[EqBand.Band2]!!.gain.value,
                            EqBand.Band2,
                            false,
                            false,
                        ),
                        instrument.masterEQGain(
                            eqItems[EqBand.Band3]!!.gain.value,
                            EqBand.Band3,
                            false,
                            false,
                        ),
                        instrument.masterEQGain(
                            eqItems[EqBand.Band4]!!.gain.value,
                            EqBand.Band4,
                            false,
                            false,
                        ),
                        instrument.masterEQGain(
                            eqItems[EqBand.Band5]!!.gain.value,
                            EqBand.Band5,
                            false,
                            false,
                        ),
                    )
                    // Each step starts only after the previous one completes. A failing step ends
                    // the sync, so later bands keep their old instrument values and nothing is
                    // rolled back.
                    Completable.concat(steps)
                } else Completable.complete()
            } else Completable.complete()
        }.enhanceCompletable("SyncSendMasterEQSS")
}
