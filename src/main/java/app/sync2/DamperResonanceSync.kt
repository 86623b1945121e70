/*
 * Sends the piano's stored damper resonance value to the instrument during a sync, only when the
 * categories contain Voice and the spec's blink flag is Yes; in every other case the Completable
 * completes with nothing sent.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.BlinkFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class DamperResonanceSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : DamperResonanceSender {

    override fun syncMessages(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Voice)) Completable.complete() else buildMessages()
        }
            .enhanceCompletable("SyncSendDamperResonanceSS")
    }

    private fun buildMessages(): Completable {
        val state = store.state()
        // Any blink flag value other than Yes counts as off here, so the resonance is left unsent.
        val damowRe = state.let {
            it.spec.blinkFlag == BlinkFlag.Yes
        }
        return if (!damowRe) {
            Completable.complete()
        } else {
            val damperResonance = state.piano.damperResonance.value
            instrument.sendDamperResonance(damperResonance, false, false)
        }
    }
}
