package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.VelocityLimit
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendKeyOffSampling(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SourceFactory {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Voice !in categories) Completable.complete()
            else {
                val state = store.currentState()
                // Any support value other than No sends, so this runs for every level the spec
                // reports except No. The stored value is widened to Long for the send.
                if (state.spec.velocityLimit != VelocityLimit.No) instrument.setPianoKeyOffSampling(
                    state.piano.keyOffSampling().value().toLong(),
                    false,
                    false
                )
                else Completable.complete()
            }
        }.enhanceCompletable("SyncSendKeyOffSamplingSS")
    }
}
