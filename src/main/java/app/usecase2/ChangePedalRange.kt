/*
 * Moves a pedal's range for the Glide or PitchBend assignment. When moveTo is subscribed, it
 * checks the spec ability that matches the assignment. It then asks the instrument to read the
 * assign at the given position and passes that request to ActionChain.withBackup. Along with it go
 * the position as the new value and a getter and setter for the matching range under
 * state.utility.pedalState. Other ControlChange2 values fail with a logic error. Unlike the tune
 * and volume use cases, nothing is written to PersonalSettings.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.EnabledFlag
import app.settings7.GlideSetting
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.logic as logicError

class ChangePedalRange(
    private val instrument: MidiControlSurface = injector.midiControlSurface,
    private val store: AppStore = injector.appStore,
    private val control: ActionChain = injector.actionChain
) : MoveControl {

    override fun moveTo(position: Long, assignValue: ControlChange2): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.getCurrentState()
            // checkAbility runs before the when. For values other than Glide and PitchBend it
            // throws a logic error, which defer turns into onError.
            checkAbility(state, assignValue)
            when (assignValue) {
                ControlChange2.Glide -> changeGlide(position, assignValue)
                ControlChange2.PitchBend -> changePitchBend(position, assignValue)
                else -> io.reactivex.Completable.error(logicError("非対応のPedalAssignValueです"))
            }
        }.enhanceCompletable("ChangePedalRangeUC.change assign $position, part $assignValue")
    }

    private fun checkAbility(state: AppState, assignValue: ControlChange2) {
        when (assignValue) {
            ControlChange2.Glide -> {
                // Glide depends on spec.glideAbility, and PitchBend depends on spec.enabledFlag.
                // Either one set to No fails with CoreError.NoSpecAbility.
                if (state.spec.glideAbility == GlideSetting.No) {
                    throw CoreError.NoSpecAbility
                }
            }
            ControlChange2.PitchBend -> {
                if (state.spec.enabledFlag == EnabledFlag.No) {
                    throw CoreError.NoSpecAbility
                }
            }
            else -> throw logicError("非対応のPedalAssignValueです")
        }
    }

    private fun changeGlide(position: Long, assignValue: ControlChange2): io.reactivex.Completable {
        val backup = PedalGlideGetter
        val change = PedalGlideSetter
        // The readAssign Completable is built here, with both flags false, and only runs once
        // withBackup subscribes to it.
        val source = fetchAssign(position, assignValue)
        // withBackup is an ActionChain extension. It receives the instrument request, the position
        // as the value to store, and the getter and setter pair for the glide range.
        return control.withBackup(
            source,
            position,
            backup,
            change
        )
    }

    private fun fetchAssign(position: Long, assignValue: ControlChange2) =
        instrument.readAssign(position, assignValue, false,
            false)

    /**
     * This has the same shape as changeGlide, but it is wired to the pitch bend range accessors.
     */
    private fun changePitchBend(position: Long, assignValue: ControlChange2): io.reactivex.Completable {
        return control.withBackup(
            fetchAssign(position, assignValue),
            position,
            PedalBendGetter,
            PedalBendSetter
        )
    }

    /**
     * Pitch bend reaches its range through getPitchBendSetting().getRange(), while glide uses
     * getGlideSetting().range. Each setter writes the Long position into its own range only.
     */
    private object PedalBendSetter : (AppState, Long) -> Unit {
        override fun invoke(state: AppState, value: Long) {
            state.utility.pedalState.getPitchBendSetting().getRange().setValue(value)
        }
    }

    private object PedalBendGetter : (AppState) -> Long {
        override fun invoke(state: AppState): Long {
            return state.utility.pedalState.getPitchBendSetting().getRange().value
        }
    }

    private object PedalGlideSetter : (AppState, Long) -> Unit {
        override fun invoke(state: AppState, value: Long) {
            state.utility.pedalState.getGlideSetting().range.setValue(value)
        }
    }

    private object PedalGlideGetter : (AppState) -> Long {
        override fun invoke(state: AppState): Long {
            return state.utility.pedalState.getGlideSetting().range.value
        }
    }

}
