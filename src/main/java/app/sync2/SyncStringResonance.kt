/*
 * Sends the piano string resonance value to the instrument during a sync, only when Voice is
 * requested and the spec's IndentFlag is Yes; otherwise it completes without sending.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.IndentFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncStringResonance(private val store: AppStore = InjectorHolder.injector().appStore(), private val instrument: MidiControlSurface = InjectorHolder.injector().instrument()) : StringResonanceSource {
    override fun syncStream(categories: Set<PartKind>): Completable {
        // Defer postpones reading the store until subscription, so the sent value is the one
        // current at that time.
        return Completable.defer { deferStringResonance(categories) }.enhanceCompletable("SyncSendStringResonanceSS")
    }

    private fun deferStringResonance(categories: Set<PartKind>): CompletableSource {
        return if (!categories.contains(PartKind.Voice)) Completable.complete() else {
            val state = store.currentState()
            if (state.spec.indentFlag != IndentFlag.Yes)
                Completable.complete()
            else
                instrument.sendStringResonance(state.piano.stringResonance.value, verify = false, useForce = false)
        }
    }
}
