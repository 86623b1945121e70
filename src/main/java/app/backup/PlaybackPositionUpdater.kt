/*
 * Advances a song position counter in the store on each tick from the timing clock receiver. The
 * constructor subscribes at once, and each tick becomes a deferred Completable that checks the
 * current song state and either increments timingClockCount and then resets tempo, or completes
 * with no change. The subscription is held in a CompositeDisposable.
 */
package app.backup

import io.reactivex.disposables.CompositeDisposable
import app.chord.select.TempoControl
import app.dialog.ValueProvider
import app.di.InjectorHolder
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.SongPlayCountMode
import app.song.PlaybackState2
import app.song.RecordState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

class PlaybackPositionUpdater(
    timingClockReceiver: ValueProvider = InjectorHolder.injector.timingClockReceiver(),
    store: AppStore = InjectorHolder.injector.appStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector.updatePlaybackDetailedPositionSS(),
) {
    private val disposable = CompositeDisposable()

    init {
        // concatMap waits for each tick's update to complete before starting the next, so
        // increments never interleave and keep tick order.
        val subscription = timingClockReceiver.provide()
            .concatMap { _ ->
                buildUpdate(store, updatePlaybackDetailedPositionSS)
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
        subscription.addTo(disposable)
    }

    private fun updatePlaybackPosition(
        store: AppStore,
        updatePlaybackDetailedPositionSS: TempoControl
    ): Completable {
        val songData = store.currentState().song
        // Counts only while playing or recording in the "count in stop" mode
        return if ((
                (songData.playbackState == PlaybackState2.Playing)
                    || (songData.recordState == RecordState.Recording)
                )
            && (songData.midiSongCountInStatus.value == SongPlayCountMode.SongPlayCountInStop)
        ) {
            store.dispatchUpdate {
                // A null count is treated as 0, so the first matching tick stores 1; resetTempo
                // starts only after this dispatch completes.
                it.song.timingClockCount =
                    (it.song.timingClockCount ?: 0L) + 1L
            }
                .andThen(updatePlaybackDetailedPositionSS.resetTempo())
        } else {
            Completable.complete()
        }
    }

    private fun buildUpdate(
        store: AppStore,
        updatePlaybackDetailedPositionSS: TempoControl
    ): Completable {
        // defer rebuilds the check on each subscription, so every tick reads the store as it is at
        // that moment rather than when the chain was assembled.
        return Completable.defer { updatePlaybackPosition(store, updatePlaybackDetailedPositionSS) }
    }
}
