package app.usecase2

import app.backup.AnalyticsSender
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate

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

    val disposables = af.a_2()

    init{
        qf.a_2.a(
            instrument.onMicVocalHarmony()
                .z(VocalHarmonyOnTransformer(store, bravaLor,sendAnalyticsSS))
                .N0(),
            disposables
        )
    }

    // Turns each on/off value from the instrument into one store update plus the conditional
    // analytics step.
    class VocalHarmonyOnTransformer(
        private val store: AppStore,
        private val bravaLor: BravaLor,
        private val sendAnalyticsSS: AnalyticsSender
    ) : cf.i_2<Boolean, ze.n_2<Boolean>> {

        override fun apply(vocalHarmonyOnOff: Boolean): ze.n_2<Boolean> {
            return onVocalHarmonyToggled(vocalHarmonyOnOff)
        }

        private fun onVocalHarmonyToggled(vocalHarmonyEnabled: Boolean): ze.n_2<Boolean> {
            // The store write comes first in the chain, ahead of the analytics step that reads it
            // back.
            return store.dispatchUpdate { it.utility.vocalHarmony().setEnabled(vocalHarmonyEnabled) }
                .e(ze.b_2.m { vocalHarmonyOnEvent(store, sendAnalyticsSS) })
                .enhanceCompletable("OnVocalHarmonyOnOffUC $vocalHarmonyEnabled")
                .applyBravaLor(bravaLor)
                .M<Boolean>()
        }


        //Sends the analytics event only if vocal harmony is enabled in the store
        private fun vocalHarmonyOnEvent(
            store: AppStore, sendAnalyticsSS:
            AnalyticsSender
        ): ze.f_2 {
            // Reads the store when this runs, not the toggled value, so the event follows the
            // state current then. Turning harmony off sends nothing.
            if (!store.state().utility.vocalHarmony().isEnabled()) {
                return ze.b_2.j()
            }
            return sendAnalyticsSS.send("VocalHarmonyOn")
        }
    }
}
