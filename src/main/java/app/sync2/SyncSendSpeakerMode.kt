/*
 * Sends the stored speaker mode to the instrument when the Other category is requested and the
 * hint flag is Yes. The store is read at subscription time.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.HintFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.SwitchMode

class SyncSendSpeakerMode(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncSpeakerModeSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Other !in categories) Completable.complete()
            else {
                val state = store.currentState()
                // The stored value is cast to SwitchMode. A value of any other type throws inside
                // defer, and the Completable ends in an error.
                if (state.spec.hintFlag != HintFlag.Yes) Completable.complete()
                else instrument.setSpeakerMode(state.utility.speakerMode.value as SwitchMode, false, false)
            }
        }.enhanceCompletable("SyncSendSpeakerModeSS")
    }
}
