/*
 * Sends the stored sound collection EQ setting to the instrument when a sync includes
 * PartKind.Other, reading the store only when the returned Completable is subscribed.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.DefaultDoorState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.OpenState

class SoundCollectionSyncSender internal constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
) : SoundCollectionSyncUC {

    override fun send(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val state = store.current
                // Any defaultDoorState other than No enables the send. The value is cast to
                // OpenState, so a value of another type raises ClassCastException inside defer and
                // the Completable fails with it.
                if (state.spec.defaultDoorState != DefaultDoorState.No) {
                    instrument.setSoundCollectionEQ(
                        state.utility.soundCollectionEQ.value as OpenState,
                        false,
                        false
                    )
                } else Completable.complete()
            } else Completable.complete()
        }.enhanceCompletable("SyncSendSoundCollectionEQSS")
}
