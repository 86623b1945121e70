/*
 * Drives rhythm playback on the instrument and mirrors it in app state. on() sends a start
 * command. off() sends a stop that records the stored playing flag, clears startStopEnabled, sets
 * stopNotified and reads the instrument's start/stop value back into isPlaying. setState() runs a
 * similar stop sequence, optionally reads back, and centres the metronome hook direction. reset()
 * starts once, or twice when synchro start is enabled. startRhythm rejects a spec whose
 * shuffleFlag is No.
 */
package app.rhythm

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.settings7.ShuffleFlag
import app.state.Alignment
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

internal class RhythmUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStateStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ModeSwitcher {

    override fun on(): Completable {
        return startRhythm(true)
            .enhance("RhythmUCImpl.play")
    }

    override fun off(): Completable {
        return startRhythm(false, true)
            .andThen(disableRhythmStartStop())
            .andThen(updateRhythmStartStop(true))
            .andThen(toggleStartStop())
            .enhance("RhythmUCImpl.stopNotify")
    }

    override fun setState(value: Boolean): Completable {
        // Two stop commands run: the first records the stored isPlaying, the second records false.
        return startRhythm(false, true)
            .andThen(startRhythm(false))
            .andThen(disableRhythmStartStop())
            .andThen(updateRhythmStartStop(false))
            .andThen(if (value) toggleStartStop() else Completable.complete())
            .andThen(dispatchUpdate(store) { state -> state.metronome.hookDirection = Alignment.Center })
            .enhance("RhythmUCImpl.stop")
    }

    override fun reset(): Completable {
        // Deferred so that synchroStart is read at subscription, not when reset() is called.
        return Completable
            .defer { playIfSynchronized(this) }
            .enhance("RhythmUCImpl.playImmediately")
    }

    fun startRhythm(start: Boolean, fromRhythm: Boolean = false): Completable {
        return Completable.defer {
            val currentState = store.state

            checkSpecAbility(currentState)

            // Example: startRhythm(false, true) with isPlaying true still sends stop, but passes
            // true to withBackup. The instrument command always uses start.
            var value = start
            if (fromRhythm) {
                value = currentState.rhythm.isPlaying
            }

            control.withBackup(
                instrument.setRhythmStartStop(start, false),
                value,
                { s -> s.rhythm.isPlaying },
                { s, v -> s.rhythm.isPlaying = v }
            )
        }
    }

    fun checkSpecAbility(state: AppState) {
        if (state.spec.shuffleFlag == ShuffleFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    fun toggleStartStop(): Completable {
        return Completable.defer {
            // Every value rhythmStartStop() emits is written to isPlaying in turn.
            instrument.rhythmStartStop()
                .flatMapCompletable { value ->
                    dispatchUpdate(store) { state -> state.rhythm.isPlaying = value }
                        .enhance("getRhythmStartStop value $value")
                }
        }
    }

    fun updateRhythmStartStop(value: Boolean): Completable {
        return dispatchUpdate(store) { state -> state.rhythm.stopNotified = value }
    }

    fun disableRhythmStartStop(): Completable {
        return dispatchUpdate(store) { state -> state.rhythm.startStopEnabled = false }
    }

    /**
     * Called with this, so both on() calls act on the same instance and store.
     */
    private fun playIfSynchronized(rhythmUC: RhythmUCImpl): Completable {
        val state = store.state

        // With synchro start on, on() runs twice in sequence, each time repeating the spec check
        // and the start command.
        return if (state.rhythm.synchroStart.enabled) {
            rhythmUC
                .on()
                .andThen(rhythmUC.on())
        } else {
            rhythmUC.on()
        }
    }
}
