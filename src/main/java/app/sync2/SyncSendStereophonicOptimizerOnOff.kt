package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.PortamentoToggle
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SyncSendStereophonicOptimizerOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : StereophonicOptimizerSync {
    /**
     * Only a category set containing PartKind.Other leads to a send. Any other set, including an
     * empty one, sends nothing to the instrument.
     */
    private fun resolveOnOff(categories: Set<PartKind>) =
        when {
            !categories.contains(PartKind.Other) ->
                b_2.j()
            else -> {
                val appState = store.currentState()
                // Only Yes sends the stored optimizer value. Every other answer from spec sends
                // nothing.
                when (appState.spec.portamentoToggle) {
                    PortamentoToggle.Yes ->
                        instrument.sendBinauralOnOff(
                            appState.utility.stereophonicOptimizer().value(),
                            initiator = false,
                            fromStatusCard = false,
                        )
                    else -> b_2.j()
                }
            }
        }

    override fun sync(categories: Set<PartKind>): b_2 = b_2
        .m { resolveOnOff(categories) }
        .enhanceCompletable("SyncSendStereophonicOptimizerOnOffSS")
}
