package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ColumnFlag
import app.settings7.ControlChange2
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalDepthSoft(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncPedalDepthSoftSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Other !in categories) Completable.complete()
            else {
                val state = store.currentState()
                // Only an exact Yes sends; any other support value completes without contacting
                // the instrument. Nothing runs at all unless Other is among the requested
                // categories.
                if (state.spec.columnFlag == ColumnFlag.Yes)
                    instrument.setPedalDepth(
                        state.utility.pedalState.depth().soft().value(),
                        ControlChange2.Soft,
                        false,
                        false
                    )
                else Completable.complete()
            }
        }.enhanceCompletable("SyncSendPedalDepthSoftSS")
    }
}
