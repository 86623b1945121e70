/*
 * Listens to the instrument's mic vocal harmony on/off reports. For each report, it writes the
 * value to the store and then sends a "VocalHarmonyOn" analytics event if the stored value is on.
 * Each report becomes a Completable chain, and the chains run one after another. The single
 * subscription is kept in disposables.
 */
package app.usecase2

import app.backup.AnalyticsSender
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * Writes every vocal harmony change reported by the instrument to the store and sends an
 * analytics event when vocal harmony is on.
 */
class VocalHarmonyAnalytics
constructor(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    store: AppStore = InjectorHolder.injector.appStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.analyticsSender()

) : ControlMarker {

    // Holds the only subscription, made in init; disposing it stops handling further reports.
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init{
        // concatMap starts the next report's chain only after the previous one completes, so
        // reports true then false are written to the store in that order.
        instrument.onMicVocalHarmony()
                .concatMap(VocalHarmonyOnTransformer(store, bravaLor,sendAnalyticsSS))
                .subscribe().addTo(disposables)
    }

    class VocalHarmonyOnTransformer(
        private val store: AppStore,
        private val bravaLor: BravaLor,
        private val sendAnalyticsSS: AnalyticsSender
    ) : io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Boolean>> {

        override fun apply(vocalHarmonyOnOff: Boolean): io.reactivex.ObservableSource<Boolean> {
            return onVocalHarmonyToggled(vocalHarmonyOnOff)
        }

        private fun onVocalHarmonyToggled(vocalHarmonyEnabled: Boolean): io.reactivex.ObservableSource<Boolean> {
            // defer delays the store read until dispatchUpdate completes, so the check sees the
            // value just written. toObservable emits no items, only completion or error.
            return store.dispatchUpdate { it.utility.micVocalHarmonyOnOff.value = vocalHarmonyEnabled }
                .andThen(io.reactivex.Completable.defer { vocalHarmonyOnEvent(store, sendAnalyticsSS) })
                .enhanceCompletable("OnVocalHarmonyOnOffUC $vocalHarmonyEnabled")
                .applyBravaLor(bravaLor)
                .toObservable<Boolean>()
        }


        //Sends the analytics event only if vocal harmony is enabled in the store
        private fun vocalHarmonyOnEvent(
            store: AppStore, sendAnalyticsSS:
            AnalyticsSender
        ): io.reactivex.CompletableSource {
            // Reads the store rather than the reported value. If the store holds false, the method
            // completes at once without sending an event.
            if (!store.state().utility.micVocalHarmonyOnOff.value) {
                return io.reactivex.Completable.complete()
            }
            return sendAnalyticsSS.sendEvent("VocalHarmonyOn")
        }
    }
}
