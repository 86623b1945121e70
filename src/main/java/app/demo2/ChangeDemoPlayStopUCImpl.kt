/*
 * Controls demo playback by coordinating the audio player, the video player and the app store.
 * play seeks both players to the stored position and sends the setup event. It then starts audio
 * with an optional lead-in and starts video only once the audio reports a position. pause stops
 * video and then audio, resets the instrument while synced, and can clear the playing flag.
 * stopSubject links the two: each pause emits on it, which ends the stop watcher that play left
 * running. toggle picks pause or play from the stored playing flag, but only while the route
 * contains the demo player step.
 */
package app.demo2

import app.di.InjectorHolder
import app.holder.replaceError
import app.holder.replaceErrorSingle
import app.midi.DemoMessageProvider
import app.model3.AppMode
import app.player.PlayerControl
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioPlayer
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable

class ChangeDemoPlayStopUCImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val audioPlayer: AudioPlayer = InjectorHolder.injector.audioPlayer(),
    private val onDemoPlayerStoppedSS: OnDemoPlayerStoppedSS = InjectorHolder.injector.onDemoPlayerStoppedSS(),
    private val videoPlayer: PlayerControl = InjectorHolder.injector.videoPlayer(),
    private val sendSetupEventSS: DemoSetupEventSender = InjectorHolder.injector.sendSetupEventSS(),
    private val resetInstrumentForDemoSS: ResetInstrumentForDemoSS = InjectorHolder.injector.resetInstrumentForDemoSS(),
    private val messageProvider: DemoMessageProvider = InjectorHolder.injector.messageProvider(),
    private val bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : ChangeDemoPlayStopUC {

    /**
     * Emits once per pause. The stop watcher created in doPlay ends at its first emission, so a
     * player completion that follows a pause never runs onDemoPlayerStopped.
     */
    private val stopSubject = PublishSubject.create<Unit>()

    override fun play(isUpdateState: Boolean): Completable {
        return doPlay(isUpdateState)
            .enhance("ChangeDemoPlayStopUC.play isUpdateState = $isUpdateState")
    }

    override fun pause(isUpdateState: Boolean, stopImmediately: Boolean): Completable {
        // Deferring moves the stop signal and the isSynced read to subscription time, instead of
        // the moment pause is called.
        return Completable.defer { doPause(isUpdateState, stopImmediately) }
    }

    private fun doPause(isUpdateState: Boolean, stopImmediately: Boolean): Completable {
        // Signalled before any player is stopped, so a completion caused by the stops below is not
        // handled as a natural end of the demo.
        stopSubject.onNext(Unit)
        val store = store
        // Order is video stop, audio stop, instrument reset, state update. The reset is skipped
        // when the connection is not synced at subscription.
        return videoPlayer.stop()
            .andThen(if (stopImmediately) audioPlayer.stopImmediately() else audioPlayer.stop())
            .andThen(
                if (!store.state.connection.isSynced) Completable.complete()
                else resetInstrumentForDemoSS.resetInstrument(false)
            )
            .andThen(
                if (isUpdateState) {
                    dispatchUpdate(store) {
                        it.demo.playing = false
                    }
                } else {
                    Completable.complete()
                }
            )
            .enhance("ChangeDemoPlayStopUC.pause isUpdateState $isUpdateState")
    }

    private fun doPlay(isUpdateState: Boolean): Completable {
        // skip(1) drops the first position emitted, filter waits for a non-negative one, and
        // take(1) makes video play start exactly once per doPlay.
        val startVideoWhenAudioStarted = audioPlayer.playPosition
            .skip(1L)
            .filter { it >= 0.0 }
            .take(1L)
            .flatMapCompletable { videoPlayer.play() }

        val playAudioAndVideo = Completable.defer {
            val store = store
            val position = store.state.demo.playPosition
            // Only a start from the beginning gets the provider's blank lead-in. Position 0 or
            // below uses blankTime, while a resume from 12.5 uses 0.
            val time = if (position <= 0.0) {
                messageProvider.blankTime
            } else 0.0
            // Any failure to start the audio surfaces as CoreError.FailedToReadAudioFile.
            audioPlayer.playWithBlankTime(time)
                .replaceErrorSingle(CoreError.FailedToReadAudioFile)
                .flatMapCompletable { stopNotifier ->
                    // Runs the stopped handler on the serial queue unless a pause was requested first
                    stopNotifier.toObservable<Any>()
                        .materialize()
                        .takeUntil(stopSubject)
                        .filter { it.isOnComplete() }
                        .flatMap { onDemoPlayerStoppedSS.onDemoPlayerStopped().applyBravaLor(bravaLor).toObservable<Any>() }
                        .subscribe()
                    // The playing flag is set only after the audio has started and its stop
                    // watcher is subscribed.
                    if (isUpdateState) {
                        dispatchUpdate(store) {
                            it.demo.playing = true
                        }
                    } else Completable.complete()
                }
                .andThen(startVideoWhenAudioStarted)
        }

        // The seek runs first, so audio and video start from the stored position rather than where
        // they were left.
        return this.seek()
            .andThen(sendSetupEventSS.send())
            .andThen(playAudioAndVideo)
    }

    /**
     * Maps the stored position to both players. Audio takes a ratio of duration and video takes
     * the raw position; for example, 30 of 120 gives Ratio(0.25) and seekTo(30). A position of 0
     * or below leaves both players untouched.
     */
    fun seek(): Completable {
        return Completable.defer {
            val store = store
            val value = store.state.demo
            if (value.playPosition <= 0.0) {
                Completable.complete()
            } else {
                audioPlayer.seek(Ratio(value.playPosition / value.duration))
                    .andThen(videoPlayer.seekTo(value.playPosition))
            }
        }
    }

    override fun toggle(): Completable {
        return Completable.defer {
            val store = store
            val value = store.state
            // Does nothing outside the demo player, so a toggle from another screen cannot start
            // playback.
            if (!value.navigation.route.hasStepInSegment(AppMode.DemoPlayer)) {
                return@defer Completable.complete()
            }
            if (value.demo.playing) {
                pause(isUpdateState = true, stopImmediately = false)
            } else {
                play(isUpdateState = true)
            }
        }
            .enhance("ChangeDemoPlayStopUC toggle")
    }
}
