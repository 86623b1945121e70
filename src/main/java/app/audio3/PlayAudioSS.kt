/*
 * Drives audio playback for the current song by turning each PlayerControl call into an RxJava
 * Completable whose work runs on subscription. Most operations follow the same order: emit on
 * stopSignal, stop the player if the store said it was playing, reset the time stretcher, turn off
 * guide lamps, apply their change, then call play() again to resume. playBody starts the player
 * and sets up a watcher, which stopSignal cancels, that runs onPlayerStoppedSS when the audio ends
 * on its own. The AB-repeat steps read the position from the store, convert it to musical
 * positions and back to ratios of the song length, and keep the player and the store in step.
 */
package app.audio3

import android.util.Range
import app.wifi.AudioPlayer
import app.wifi.TimeStretcher
import app.export.MidiExportSource
import app.di.InjectorHolder
import app.holder.replaceErrorSingle
import app.holder.timeoutCompletable
import app.filter.PitchOffsetCent
import app.filter.SpeedRate
import app.midi.TimestampedMIDIMessageProvider
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.song.ABRepeatRange
import app.song.PlaybackState2
import app.state.PedalAssignMode
import app.store.AppStore
import app.store.dispatchUpdate
import app.rx.enhanceCompletable
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import java.util.concurrent.TimeUnit
import kotlin.math.min
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Every collaborator defaults to the injector; stopTimeoutDuration and its unit bound how long
 * stopBody waits for player.stop(), ten seconds by default.
 */
class PlayAudioSS(
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val player: AudioPlayer = InjectorHolder.injector.audioPlayer(),
        private val onPlayerStoppedSS: MidiExportSource = InjectorHolder.injector.onPlayerStoppedSS(),
        private val timeStretchAndPitchShift: TimeStretcher = InjectorHolder.injector.timeStretchAndPitchShift(),
        private val turnOffAllGuideLampsSS: Invocable = InjectorHolder.injector.turnOffAllGuideLampsSS(),
        private val messageProvider: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProvider(),
        private val bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
        private val scheduler: Scheduler = InjectorHolder.injector.scheduler(),
        private val stopTimeoutDuration: Long = 10,
        private val stopTimeoutDurationTimeUnit: TimeUnit = TimeUnit.SECONDS) : PlayerControl {

    /**
     * Emitted at the start of each operation that interrupts playback, which ends playBody's
     * completion watcher so a requested stop or seek never also runs onPlayerStoppedSS. As a
     * PublishSubject it replays nothing, so only emissions after the watcher subscribes cancel it.
     */
    private val stopSignal = PublishSubject.create<Unit>()

    // The blank lead-in is only used when playback starts from the very beginning
    private val startDelay: Double
        get() {
            // Example: currentSeconds null and range start 0 gives messageProvider.blankTime,
            // while currentSeconds 12.5 gives 0.0.
            return if ((store.state.song.currentSeconds ?: 0.0) <= 0 && store.state.song.playbackRange.start <= Ratio(0.0)) messageProvider.blankTime else 0.0
        }

    private fun changePitchBody(pitch: PitchOffsetCent): Completable {
        stopSignal.onNext(Unit)
        // wasPlaying is read before any step runs, so the final play() depends on the state at
        // call time, not on what the stop leaves behind.
        val wasPlaying = store.state.song.playbackState == PlaybackState2.Playing
        // concat runs the steps one after another and stops at the first error, in which case
        // playback is not resumed.
        return Completable.concat(listOf(
                if (wasPlaying) player.stop() else Completable.complete(),
                timeStretchAndPitchShift.reset(),
                timeStretchAndPitchShift.setPlayPitch(pitch),
                turnOffAllGuideLampsSS.invoke(),
                if (wasPlaying) this.play() else Completable.complete()
        ))
    }

    private fun changeSpeedBody(speed: SpeedRate): Completable {
        stopSignal.onNext(Unit)
        val wasPlaying = store.state.song.playbackState == PlaybackState2.Playing
        // Here the stop and play choices are wrapped in defer, so neither Completable is built
        // until concat reaches it.
        return Completable.concat(listOf(
                Completable.defer { if (wasPlaying) player.stop() else Completable.complete() },
                timeStretchAndPitchShift.reset(),
                timeStretchAndPitchShift.setSpeedRate(speed),
                turnOffAllGuideLampsSS.invoke(),
                Completable.defer { if (wasPlaying) this.play() else Completable.complete() }
        ))
    }

    private fun clearABRepeatBody(): Completable {
        stopSignal.onNext(Unit)
        val wasPlaying = store.state.song.playbackState == PlaybackState2.Playing

        // The player range and then the store are cleared while playback is stopped, and mode Off
        // lets the next point-A press start a new range.
        var completable = Completable.concat(listOf<Completable?>(
                Completable.defer { if (wasPlaying) player.stop() else Completable.complete() },
                timeStretchAndPitchShift.reset(),
                player.setABRepeat(null),
                dispatchUpdate(store) {
                    it.song.abRepeatRange = null
                    it.song.abRepeatMode = PedalAssignMode.Off
                },
                turnOffAllGuideLampsSS.invoke(),
                Completable.defer { if (wasPlaying) this.play() else Completable.complete() }
        ))
        return completable
    }

    private fun playBody(): Completable {
        // startDelay is read at subscription, before the player starts, so it sees the position
        // currently in the store.
        val playCompletable = player.playWithBlankTime(startDelay)
                .replaceErrorSingle(CoreError.FailedToReadAudioFile)
                .flatMapCompletable { stopNotifier ->
                    // Once playback completes by itself (and no stop was requested), run onPlayerStoppedSS on the serial queue
                    stopNotifier.toObservable<Any>()
                            .materialize()
                            .takeUntil(stopSignal)
                            .filter { it.isOnComplete() }
                            .flatMap {
                                // Running onPlayerStoppedSS through bravaLor keeps it in order
                                // with the other work on that queue.
                                onPlayerStoppedSS.provide().applyBravaLor(bravaLor).toObservable<Any>()
                            }
                            .subscribe()
                    // The store is marked Playing only after playWithBlankTime has succeeded.
                    dispatchUpdate(store) {
                        it.song.playbackState = PlaybackState2.Playing
                    }
                }

        return playCompletable
    }

    private fun restartBody(): Completable {
        // Stops, resets the stretcher and lamps, then resumes from wherever the player now is,
        // with no setting changed.
        stopSignal.onNext(Unit)
        val wasPlaying = store.state.song.playbackState == PlaybackState2.Playing

        var completable = Completable.concat(listOf<Completable?>(
                Completable.defer { if (wasPlaying) player.stop() else Completable.complete() },
                timeStretchAndPitchShift.reset(),
                turnOffAllGuideLampsSS.invoke(),
                Completable.defer { if (wasPlaying) this.play() else Completable.complete() }
        ))
        return completable
    }

    private fun seekBody(seekRatio: Ratio): Completable {
        stopSignal.onNext(Unit)
        val currentState = store.state
        // The !! throws when no duration is known; because the public seek defers this body, that
        // surfaces as an error of the returned Completable.
        val durationSeconds = currentState.song.durationSeconds!!
        // Example: a 200-second song with seekRatio 0.25 stores currentSeconds 50.0.
        val targetSeconds = durationSeconds * seekRatio.value
        val wasPlaying = currentState.song.playbackState == PlaybackState2.Playing

        // The seek runs after the stop and before the resume, so play() starts from the new
        // position and startDelay sees the new currentSeconds.
        var completable = Completable.concat(listOf<Completable?>(
                Completable.defer { if (wasPlaying) player.stop() else Completable.complete() },
                player.seek(seekRatio),
                timeStretchAndPitchShift.reset(),
                turnOffAllGuideLampsSS.invoke(),
                dispatchUpdate(store) {
                    it.song.currentSeconds = targetSeconds
                },
                Completable.defer { if (wasPlaying) this.play() else Completable.complete() }
        ))
        return completable
    }

    private fun setABRepeatPointABody(): Completable {
        val currentState = store.state
        // In any mode but Off, a press clears the repeat through clearABRepeatBody, which stops
        // and resumes playback; otherwise only point A is stored, without touching the player.
        if (currentState.song.abRepeatMode != PedalAssignMode.Off) {
            return clearABRepeatDeferred()
        } else {
            // Throws when the store has no current position.
            val currentSecond = currentState.song.currentSeconds!!
            val currentMusicalPosition = MusicPositionUtil.getMusicalPosition(currentSecond, currentState)
            return dispatchUpdate(store) {
                it.song.abRepeatRange = ABRepeatRange.factory.create(currentMusicalPosition, null)
                it.song.abRepeatMode = PedalAssignMode.AOn
            }
        }
    }

    private fun setABRepeatPointBBody(): Completable {
        val currentState = store.state
        val currentSecond = currentState.song.currentSeconds!!
        val currentMusicalPosition = MusicPositionUtil.getMusicalPosition(currentSecond, currentState)

        // Example: with A at bar 5, a press at bar 8 sets the range A to bar 8, while a press at
        // bar 3, or in any mode but AOn, clears the repeat.
        if (isAbRepeatEndBefore(currentMusicalPosition)) {
            // isAbRepeatEndBefore returns true only after finding a non-null pointA in the store.
            val pointA = currentState.song.abRepeatRange!!.pointA!!
            return setABRepeatRangeDeferred(ABRepeatRange.factory.create(pointA, currentMusicalPosition))
        } else {
            return clearABRepeatDeferred()
        }
    }

    private fun applyABRepeatBody(abRepeatRange: ABRepeatRange): Completable {
        val tempoMap = MusicPositionUtil.getTempoMap(store.state)
        // Musical positions become seconds through the tempo map and then ratios of the song
        // length; a 200-second song with A at 40 s and B at 210 s gives Range(0.2, 1.0), since
        // only the end is capped at 1.0.
        val repeatStart = Ratio(tempoMap.time(abRepeatRange.pointA!!) / store.state.song.durationSeconds!!)
        val repeatEnd = Ratio(min(1.0, tempoMap.time(abRepeatRange.pointB!!) / store.state.song.durationSeconds!!))

        // Only the player range and the store change; playback is not stopped or restarted here.
        return Completable.concat(listOf(
                player.setABRepeat(Range(repeatStart, repeatEnd)),
                dispatchUpdate(store) {
                    it.song.abRepeatRange = abRepeatRange
                    it.song.abRepeatMode = PedalAssignMode.ABOn
                }
        ))
    }

    private fun stopBody(): Completable {
        stopSignal.onNext(Unit)

        // If player.stop() does not finish within stopTimeoutDuration on the given scheduler, the
        // chain fails with AudioOperationTimeout and the reset, lamp and Paused steps are skipped,
        // leaving the store's playback state unchanged.
        return player
                .stop()
                .timeoutCompletable(
                        stopTimeoutDuration,
                        stopTimeoutDurationTimeUnit,
                        scheduler,
                        CoreError.AudioOperationTimeout
                )
                .andThen(timeStretchAndPitchShift.reset())
                .andThen(turnOffAllGuideLampsSS.invoke())
                .andThen(dispatchUpdate(store) {
                    it.song.playbackState = PlaybackState2.Paused
                })
    }

    private fun stopImmediatelyBody(): Completable {
        stopSignal.onNext(Unit)

        // Same sequence as stopBody, but uses stopImmediately and has no timeout.
        return player
                .stopImmediately()
                .andThen(timeStretchAndPitchShift.reset())
                .andThen(turnOffAllGuideLampsSS.invoke())
                .andThen(dispatchUpdate(store) {
                    it.song.playbackState = PlaybackState2.Paused
                })
    }

    private fun clearABRepeatDeferred(): Completable {
        // Deferred so clearABRepeatBody reads wasPlaying and emits on stopSignal only when
        // subscribed.
        return Completable.defer { clearABRepeatBody() }
    }

    private fun isAbRepeatEndBefore(musicalPosition: MusicalPosition): Boolean {
        val currentState = store.state
        // Only AOn, where point A is set and B is not, can accept a point B.
        if (currentState.song.abRepeatMode != PedalAssignMode.AOn) {
            return false
        }

        val pointA = currentState.song.abRepeatRange?.pointA
        // Strictly after: a press at the same position as A returns false, so the caller clears
        // the repeat.
        return pointA != null && pointA < musicalPosition
    }

    private fun setABRepeatRangeDeferred(abRepeatRange: ABRepeatRange): Completable {
        return Completable.defer { applyABRepeatBody(abRepeatRange) }
    }

    override fun play(): Completable {
        // defer moves each body's store reads and stopSignal emission to subscription time;
        // enhanceCompletable receives a label naming the operation.
        return Completable
                .defer {
                    playBody()
                }
                .enhanceCompletable("PlayAudioSS play")
    }

    /**
     * Runs stopBody, the timed stop that ends in Paused.
     */
    override fun setLooping(looping: Boolean): Completable {
        return Completable
                .defer {
                    stopBody()
                }
                .enhanceCompletable("PlayAudioSS stop")
    }

    /**
     * Applies the speed through changeSpeedBody, resuming only if playback was running.
     */
    override fun setSource(speed: SpeedRate): Completable {
        return Completable
                .defer {
                    changeSpeedBody(speed)
                }
                .enhanceCompletable("PlayAudioSS changeSpeed $speed")
    }

    /**
     * Runs restartBody, which resumes only when the store said Playing.
     */
    override fun pause(): Completable {
        return Completable
                .defer {
                    restartBody()
                }
                .enhanceCompletable("PlayAudioSS restart")
    }

    /**
     * Runs setABRepeatPointABody, which sets point A or clears an existing repeat.
     */
    override fun resume(): Completable {
        return Completable
                .defer {
                    setABRepeatPointABody()
                }
                .enhanceCompletable("PlayAudioSS.setABRepeatPointA()")
    }

    /**
     * Runs setABRepeatPointBBody, which completes the range or clears it.
     */
    override fun stop(): Completable {
        return Completable
                .defer {
                    setABRepeatPointBBody()
                }
                .enhanceCompletable("PlayAudioSS.setABRepeatPointB()")
    }

    override fun next(): Completable {
        // clearABRepeatDeferred already defers its body, so no extra defer is added.
        return clearABRepeatDeferred()
                .enhanceCompletable("PlayAudioSS.clearABRepeat()")
    }

    /**
     * Applies the pitch through changePitchBody, resuming only if playback was running.
     */
    override fun setOutput(pitch: PitchOffsetCent): Completable {
        return Completable
                .defer {
                    changePitchBody(pitch)
                }
                .enhanceCompletable("PlayAudioSS changePitch $pitch")
    }

    override fun seek(seekRatio: Ratio): Completable {
        return Completable
                .defer {
                    seekBody(seekRatio)
                }
                .enhanceCompletable("PlayAudioSS seek $seekRatio")
    }

    /**
     * Untimed stop through stopImmediatelyBody.
     */
    override fun stopImmediately(): Completable {
        return Completable
                .defer {
                    stopImmediatelyBody()
                }
                .enhanceCompletable("PlayAudioSS stopImmediately")
    }
}
