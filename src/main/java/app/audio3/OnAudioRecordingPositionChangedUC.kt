package app.audio3

import app.di.injector
import app.playback.UpdatePlaybackDetailedPositionSS
import app.bravalor.BravaLor
import app.queue.enqueueIn
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.updateCompletable
import app.wifi.AudioRecorder
import java.util.concurrent.TimeUnit
import ze.p_2

class OnAudioRecordingPositionChangedUC(
        store: AppStore = injector.appStore(),
        recorder: AudioRecorder = injector.audioRecorder(),
        processScheduler: p_2 = uf.a_2.f(mf.h_2("OnAudioRecordingPositionChangedUC.processScheduler")),
        ucScheduler: p_2 = injector.ucScheduler(),
        throttleTime: Long = 250L,
        throttleTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        bravaLor: BravaLor = injector.bravaLor(),
        updatePlaybackDetailedPositionSS: UpdatePlaybackDetailedPositionSS = injector.updatePlaybackDetailedPositionSS()
) {
    private val disposables = af.a_2()

    init {
        // For each position, the store's recording position is written first, then the detailed
        // playback position gets the same value. The pair is enqueued in bravaLor and labelled
        // with the position.
        val subscription = recorder.recordedTime
                .X { time: Double -> time.hashCode() }
                .b1(throttleTime, throttleTimeUnit, processScheduler)
                .B0(ucScheduler)
                .E { position: Double ->
                    store.updateCompletable { it.song.updateRecordingPosition(position) }
                            .e(updatePlaybackDetailedPositionSS.update(position))
                            .enhanceCompletable("OnAudioRecordingPositionChangedUC $position")
                            .enqueueIn(bravaLor)
                }
                .D()
        // The subscription is held in disposables for the life of this object.
        qf.a_2.a(subscription, disposables)
    }
}
