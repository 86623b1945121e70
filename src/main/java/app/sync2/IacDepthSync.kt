/*
 * Sends the stored IAC depth value to the control surface, but only when the Other category is
 * requested and the spec's pulse flag is Yes. Otherwise it completes without sending. Deferral
 * means the state is read again on each subscription.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.PulseFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class IacDepthSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : LinkingAnalyzeAudioSS {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildIacDepth(categories) }
            .enhanceCompletable("SyncSendIACDepthSS")

    private fun buildIacDepth(categories: Set<PartKind>) : Completable
    {
        if (PartKind.Other !in categories) return Completable.complete()
        val state = store.state()
        return when {
            // Any pulse flag value other than Yes skips the send.
            state.spec.pulseFlag != PulseFlag.Yes -> Completable.complete()
            else -> instrument.sendIacDepth(state.utility.iacDepth.value, false, false)
        }
    }
}
