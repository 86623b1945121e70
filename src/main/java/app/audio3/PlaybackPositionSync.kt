/*
 * Keeps the app store and two position consumers in step with the position stream of the injected
 * Seekable, starting as soon as the object is built. Two independent subscriptions read the same
 * stream, and each first drops a value whose hashCode equals the previous one. The first writes
 * every remaining position into the store's song.playbackPosition on ucScheduler, then passes it
 * to TempoControl.update. The second lets through at most one position per throttle window,
 * sampled on processScheduler, and forwards it to UpdatePlayBeatPositionSS only while the song is
 * Playing. Both subscriptions are held in one CompositeDisposable.
 */
package app.audio3

import app.store.AppStore
import app.store.dispatchUpdate
import app.score.UpdatePlayBeatPositionSS
import app.di.injector
import java.util.concurrent.TimeUnit
import app.song.PlaybackState2 as PlaybackState
import app.chord.select.TempoControl
import app.wifi.Seekable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable
import io.reactivex.Scheduler

class PlaybackPositionSync(
    store: AppStore = injector().store(),
    smoothPlayPositionEmitter: Seekable = injector().smoothPlayPositionEmitter(),
    updateBeatPositionSS: UpdatePlayBeatPositionSS = injector().updatePlayBeatPositionSS(),
    throttle: Long = 100,
    throttleTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    processScheduler: Scheduler = io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("OnAudioPlayPositionChangedUC.processScheduler")),
    ucScheduler: Scheduler = injector().ucScheduler(),
    updatePlaybackDetailedPositionSS: TempoControl = injector().updatePlaybackDetailedPositionSS()
) {
    /**
     * Holds both subscriptions made in init, so disposing it stops both paths together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        smoothPlayPositionEmitter
            .getPosition()
            .distinctUntilChanged { it.hashCode() }
            .observeOn(ucScheduler)
            .concatMapCompletable { positionBeat ->
                store.dispatchUpdate {
                    // The early return only leaves the update lambda, so while seeking the store
                    // keeps its old position, yet the andThen below still sends this position to
                    // TempoControl.
                    if (it.song.isSeeking)
                        return@dispatchUpdate

                    it.song.playbackPosition = positionBeat
                }.andThen(updatePlaybackDetailedPositionSS.update(positionBeat))
            }
            .subscribe()
            .also {
                it.addTo(disposables)
            }

        smoothPlayPositionEmitter
            .getPosition()
            .distinctUntilChanged { it.hashCode() }
            .throttleLatest(throttle, throttleTimeUnit, processScheduler)
            .observeOn(ucScheduler)
            .concatMapCompletable { positionBeat ->
                if (store.state.song.playbackState == PlaybackState.Playing)
                    updateBeatPositionSS.update(positionBeat)
                else
                    Completable.complete()
            }
            .subscribe()
            .also {
                it.addTo(disposables)
            }
    }
}
