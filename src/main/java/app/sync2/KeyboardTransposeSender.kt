/*
 * Sends the utility keyboard transpose value to the instrument during a part-kind sync when the
 * requested kinds include Other. send defers the build, so the state is read at subscription time
 * and each resubscription sees fresh values.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.BendRangeMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class KeyboardTransposeSender(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : KeyboardTransposeSync {

    private fun buildKeyboardTransposeSend(categories: Set<PartKind>): CompletableSource {
        if (PartKind.Other !in categories) return Completable.complete()
        val appState = store.currentState()
        // Unlike the Yes checks in the other senders, only the No mode skips the send here; any
        // other bend range mode lets the transpose through.
        if (appState.spec.bendRangeMode == BendRangeMode.No) return Completable.complete()

        return instrument.sendKeyboardTranspose(
            appState.utility.keyboardTranspose.value,
            execute = false,
            screen = false
        )
    }

    override fun send(categories: Set<PartKind>): Completable =
        enhanceCompletable(
            Completable.defer { buildKeyboardTransposeSend(categories) },
            "SyncSendKeyboardTransposeSS"
        )
}
