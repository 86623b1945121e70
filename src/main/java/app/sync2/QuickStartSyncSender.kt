/*
 * Sends the song's MIDI quick start value to the instrument when a sync includes PartKind.Song and
 * the spec's quickStartSupport is Yes; in every other case the deferred Completable just
 * completes. The store is read at subscription, so the value sent is the one current then, not
 * when send was called.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.QuickStartSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SendQuickStartToIdleModeUc internal constructor(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : ToIdleModeUC {

    override fun send(categories: Set<PartKind>): Completable =
        Completable.defer {
            if (categories.contains(PartKind.Song)) {
                val state = store.current
                if (state.spec.quickStartSupport == QuickStartSupport.Yes) {
                    instrument.sendQuickStart(
                        state.song.midiSongQuickStart.value,
                        false,
                        false
                    )
                } else Completable.complete()
            } else Completable.complete()
        }.enhanceCompletable("SyncSendQuickStartSS")
}
