/*
 * Builds and clears an A-B repeat range from two transport commands. pause records point A at the
 * current song position and sets the pedal mode to AOn. play, once point A is set and the position
 * lies past it, jumps playback to point A on the instrument, the store, the beat display and the
 * tempo control, then sends the range and stores it with mode ABOn. Reset sends an empty range and
 * stores null with mode Off. Every path does nothing unless the tremolo flag is Yes.
 */
package app.midi2

import actions.ActionChain
import actions.withBackup
import app.chord.select.TempoControl
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.score.UpdatePlayBeatPositionSS
import app.settings7.TremoloFlag
import app.song.ABRepeatRange
import app.state.PedalAssignMode
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable

class ChangeMidiAbRepeatRange(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
    private val control: ActionChain = InjectorHolder.component().actionChain(),
    private val updatePlayBeatPosition: UpdatePlayBeatPositionSS = InjectorHolder.component().updatePlayBeatPositionSS(),
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.component().tempoControl(),
) : TransportControl {
    // Sets point B of the A-B repeat range at the current position
    override fun play(): Completable {
        // State is read when the Completable is subscribed, not when play() is called. Branches
        // are checked in order, so when isAfterPointA is false the range is reset before the
        // measure check is reached.
        val outer = Completable.defer {
            val appState = store.state()
            // A null position makes the !! throw inside defer, so the Completable fails with that
            // error.
            val position = appState.song.currentPosition()!!
            if (appState.spec.tremoloFlag != TremoloFlag.Yes) {
                Completable.complete()
            } else if (!isAfterPointA(position)) {
                resetRangeDeferred()
            } else if (position.oneBasedMeasure <= 1) {
                Completable.complete()
            } else {
                // These unwraps rely on isAfterPointA having just found a range with a point A.
                val range = appState.song.abRepeatRange()!!
                val pointA = range.pointA!!
                val newRange = ABRepeatRange.factory.create(pointA, position)
                // The jump to point A completes before the new range is sent and stored.
                applyRangeDeferred().andThen(setRangeTo(newRange))
            }
        }
        return enhanceCompletable(outer, "ChangeMIDIABRepeatRangeSS.setPointB()")
    }

    // Sets point A of the A-B repeat range at the current position
    override fun pause(): Completable {
        val outer = Completable.defer {
            val appState = store.state()
            if (appState.spec.tremoloFlag != TremoloFlag.Yes) {
                Completable.complete()
            } else if (appState.song.pedalAssignMode() != PedalAssignMode.Off) {
                resetRangeDeferred()
            } else {
                val position = appState.song.currentPosition()!!
                dispatchUpdate(store) {
                    // Point B stays null until play() completes the range.
                    it.song.setAbRepeatRange(ABRepeatRange.factory.create(position, null))
                    it.song.setPedalAssignMode(PedalAssignMode.AOn)
                }
            }
        }
        return enhanceCompletable(outer, "ChangeMIDIABRepeatRangeSS.setPointA()")
    }

    /**
     * Equal positions return false, and so does any mode other than AOn.
     */
    private fun isAfterPointA(target: MusicalPosition): Boolean {
        val appState = store.state()
        val pedalAssignMode = appState.song.pedalAssignMode()
        if (pedalAssignMode != PedalAssignMode.AOn) return false
        val range = appState.song.abRepeatRange()
        return range?.pointA?.let { it < target } ?: false
    }

    private fun resetRangeDeferred(): Completable = Completable.defer {
        // The flag is checked here as well because reset() calls this directly.
        if (store.state().spec.tremoloFlag != TremoloFlag.Yes) return@defer Completable.complete()
        withBackup(
            control = control,
            process = instrument.sendAbRepeatRange(null, false, true),
            update = Pair<ABRepeatRange?, PedalAssignMode>(null, PedalAssignMode.Off),
            getValue = { state -> Pair(state.song.abRepeatRange(), state.song.pedalAssignMode()) },
            updateValue = { state, (range, mode) ->
                state.song.setAbRepeatRange(range)
                state.song.setPedalAssignMode(mode)
            }
        )
    }

    /**
     * sendAbRepeatRange is called when setRangeTo runs, which is inside play()'s deferred block.
     */
    private fun setRangeTo(range: ABRepeatRange): Completable = withBackup(
        control = control,
        process = instrument.sendAbRepeatRange(range, false, true),
        update = Pair<ABRepeatRange?, PedalAssignMode>(range, PedalAssignMode.ABOn),
        getValue = { state -> Pair(state.song.abRepeatRange(), state.song.pedalAssignMode()) },
        updateValue = { state, (oldRange, mode) ->
            state.song.setAbRepeatRange(oldRange)
            state.song.setPedalAssignMode(mode)
        }
    )

    // Moves playback to point A on the instrument and in the app state
    private fun applyRangeDeferred(): Completable = Completable.defer {
        val range = store.state().song.abRepeatRange()!!
        val pointA = range.pointA!!
        // concat starts each step only after the previous one completes, and an error skips the
        // rest.
        Completable.concat(
            listOf(
                instrument.sendPosition(pointA, false, false),
                dispatchUpdate(store) {
                    it.song.setPosition(pointA)
                },
                updatePlayBeatPosition.moveToPosition(pointA),
                updatePlaybackDetailedPositionSS.setTempoAt(pointA),
            ))
    }

    override fun reset(): Completable {
        // Unlike play and pause, this checks only the tremolo flag and ignores the pedal mode.
        return enhanceCompletable(resetRangeDeferred(), "ChangeMIDIABRepeatRangeSS.reset()")

    }
}
