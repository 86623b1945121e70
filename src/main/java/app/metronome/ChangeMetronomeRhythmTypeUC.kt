/*
 * Switches the metronome between a beat selection and a rhythm selection, both chosen by one id.
 * changeRhythmType reads the store state only when subscribed, and createChange picks a branch by
 * the id's range: ids beyond the beat range select a rhythm, and other ids index the middle beat
 * list. Each branch checks a spec flag and sends the selection to the instrument, sometimes also
 * starting the other player. It then runs that through ActionChain.withBackup on beatRhythmIndex
 * and dispatches its follow-up store updates in sequence.
 */
package app.metronome

import actions.ActionChain
import actions.withBackup
import app.state.AppState
import app.state.BeatValue
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import app.dialog.MidiControlSurface
import app.di.injector
import app.rhythm.ModeSwitcher
import app.rx.enhanceCompletable
import app.settings7.LoopFlag
import app.settings7.TimestampFlag
import app.holder.fromTask as completableFromAction
import io.reactivex.Completable

class ChangeMetronomeRhythmTypeUC(
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
    private val store: AppStore = injector.appStore(),
    private val control: ActionChain = injector.actionChain(),
    private val metronomeStartStopUC: MetronomeStartStopUC = injector.metronomeStartStopUC(),
    private val rhythmStartStopUC: ModeSwitcher = injector.rhythmStartStopUC(),
) : ChangeMetronomeRhythmType {

    /**
     * Deferring means the state is read at subscription rather than at call time, and a spec-flag
     * or lookup exception thrown in createChange reaches the subscriber as onError instead of
     * escaping this call.
     */
    override fun changeRhythmType(beatId: Long): Completable {
        return Completable.defer {
            createChange(store.state(), beatId)
        }.enhanceCompletable("ChangeMetronomeRhythmTypeUC.change $beatId")
    }

    private fun createChange(state: AppState, id: Long): Completable {
        // Computed from the stored index before the change, so it is true when the previous
        // selection was already outside the beat range, that is, a rhythm.
        val isInitialChange = state.metronome.isBeatRhythmIndexOutOfRange()
        // Indices beyond the beat range select a rhythm instead of a beat.
        return if (state.metronome.isBeatRhythmIndexOutOfRange(id)) {
            // The rhythm branch is gated on timestampFlag; a No value aborts with
            // CoreError.NoSpecAbility before any instrument command is built.
            requireMetronomeAbility(state)
            val item = state.rhythm.findRhythm(id) ?: throw LogicErrors.createLogicError("必ずデータがあるはず")
            val rhythmSet = instrument.selectRhythm(item.id, false)
            val rhythmStart = rhythmStartStopUC.on()
            // Rhythm playback is started only when the metronome is playing and the previous
            // selection was a beat; for example, a playing metronome with an in-range index gives
            // selectRhythm followed by on(), otherwise only selectRhythm runs.
            val easingState = if (state.metronome.isPlaying && !isInitialChange) rhythmSet.andThen(rhythmStart) else rhythmSet
            // Steps run in order: the instrument command through withBackup, the rhythm selection
            // in the store, clearing the picker key, and finally metronome.isPlaying set to false.
            control.withBackup(
                easingState,
                id,
                { it.metronome.beatRhythmIndex },
                { target, value -> target.metronome.beatRhythmIndex = value },
            ).andThen(setMetronomeBeatId(id))
                .andThen(store.dispatchUpdate { it.metronome.beatRhythmPickerKeyValue = null })
                .andThen(stopMetronome())
        } else {
            // The beat branch is gated on loopFlag instead, and the id is used directly as a
            // position in BeatValue.middleBeatList().
            requireRhythmAbility(state)
            val rhythm = BeatValue.middleBeatList()[id.toInt()]
            val beatSet = instrument.selectBeat(rhythm, false)
            val metronomeStart = metronomeStartStopUC.start()
            // Conversely, the metronome is started only when rhythm playback is running and the
            // previous selection was a rhythm, so isInitialChange is true.
            val easingState = if (state.rhythm.isPlaying && isInitialChange) beatSet.andThen(metronomeStart) else beatSet
            // After the instrument step, the beat index is stored, the picker key is cleared, and
            // the time signature is set to the chosen beat value.
            control.withBackup(
                easingState,
                id,
                { it.metronome.beatRhythmIndex },
                { target, value -> target.metronome.beatRhythmIndex = value },
            ).andThen(setBeatId(id))
                .andThen(store.dispatchUpdate { it.metronome.beatRhythmPickerKeyValue = null })
                .andThen(setRhythm(rhythm))
        }
    }

    private fun requireRhythmAbility(state: AppState):Unit {
        if (state.spec.loopFlag == LoopFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun requireMetronomeAbility(state: AppState):Unit {
        if (state.spec.timestampFlag == TimestampFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun stopMetronome(): Completable {
        return completableFromAction {
            store.dispatch { it.metronome.isPlaying = false }
        }
    }

    private fun setBeatId(id: Long): Completable {
        return completableFromAction {
            store.dispatch { it.metronome.beatIndex = id }
        }
    }

    /**
     * This updates the rhythm state's selection with the id, not the metronome's beat index.
     */
    private fun setMetronomeBeatId(id: Long): Completable {
        return completableFromAction {
            store.dispatch { it.rhythm.selectRhythm(id) }
        }
    }

    private fun setRhythm(beat: BeatValue): Completable {
        return completableFromAction {
            store.dispatch {
                it.metronome.timeSignature.setValue(beat)
            }
        }
    }
}
