/*
 * Subscribes once, at construction, to the recorder's recordedTime and turns sampled positions
 * into store and detailed-position updates. A repeat of the previous position is dropped, and the
 * rest are throttled on their own single-thread scheduler. Each update is then handled on
 * ucScheduler, one at a time, through concatMapCompletable.
 */
package app.audio3

import app.di.injector
import app.chord.select.TempoControl as UpdatePlaybackDetailedPositionSS
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor as enqueueIn
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.updateCompletable
import app.wifi.AudioRecorder
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo

class OnAudioRecordingPositionChangedUC(
        store: AppStore = injector.appStore(),
        recorder: AudioRecorder = injector.audioRecorder(),
        processScheduler: Scheduler = io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("OnAudioRecordingPositionChangedUC.processScheduler")),
        ucScheduler: Scheduler = injector.ucScheduler(),
        throttleTime: Long = 250L,
        throttleTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        bravaLor: BravaLor = injector.bravaLor(),
        updatePlaybackDetailedPositionSS: UpdatePlaybackDetailedPositionSS = injector.updatePlaybackDetailedPositionSS()
) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // For each position, the store's recording position is written first, then the detailed
        // playback position gets the same value. The pair is enqueued in bravaLor and labelled
        // with the position.
        val subscription = recorder.recordedTime
                .distinctUntilChanged { time: Double -> time.hashCode() }
                .throttleLatest(throttleTime, throttleTimeUnit, processScheduler)
                .observeOn(ucScheduler)
                .concatMapCompletable { position: Double ->
                    store.updateCompletable { it.song.updateRecordingPosition(position) }
                            .andThen(updatePlaybackDetailedPositionSS.update(position))
                            .enhanceCompletable("OnAudioRecordingPositionChangedUC $position")
                            .enqueueIn(bravaLor)
                }
                .subscribe()
        // Adding the subscription to disposables ties it to this object.
        subscription.addTo(disposables)
    }
}
