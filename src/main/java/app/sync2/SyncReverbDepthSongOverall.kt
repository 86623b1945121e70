/*
 * Sends the song overall reverb depth to the instrument during a sync. It sends only when the Song
 * category is requested and the spec supports song overall reverb depth; otherwise it completes
 * without sending.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ReverbDepthSongOverallSupport
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncReverbDepthSongOverall(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument()
) : ReverbDepthSongOverallSource {

    override fun syncStream(categories: Set<PartKind>): Completable {
        // Deferred so the store is read when subscribed, not when the stream is built.
        return Completable.defer { deferReverbDepthSongOverall(categories) }
            .enhanceCompletable("SyncSendReverbDepthSongOverallSS")
    }

    private fun deferReverbDepthSongOverall(categories: Set<PartKind>): CompletableSource {
        // The category check comes first, so the store isn't read at all when Song is absent.
        return if (!categories.contains(PartKind.Song)) Completable.complete() else {
            val state = store.currentState()
            if (state.spec.reverbDepthSongOverallSupport != ReverbDepthSongOverallSupport.Yes)
                Completable.complete()
            else
                instrument.sendReverbDepth(state.part.getReverbDepthOf(KeyboardPart.SongOverall).value, KeyboardPart.SongOverall, false, false)
        }
    }
}
