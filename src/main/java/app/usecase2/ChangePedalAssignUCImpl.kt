/*
 * Applies a ControlChange2 value as the pedal assignment of one TextAlignment part. seekWith does
 * all its work when the result is subscribed: it reads the store state, runs the spec ability
 * check, then calls withBackup (imported as doChangeAware). It passes the action chain, the
 * instrument command, the value, and a getter and updater for that part's stored assignment.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup as doChangeAware
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.FullOrLimitedFrame
import app.settings7.FullOrLimitedMode
import app.settings7.FullOrLimitedOutput
import app.settings7.SustainVolumeMode
import app.state.AppState
import app.state.TextAlignment
import app.store.AppStore
import io.reactivex.Completable

class ChangePedalAssignUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : ChangePedalAssignUC {

    // Throws when the instrument spec lacks any of the abilities needed for pedal assignment.
    fun checkAssignAbilities(oldState: AppState) {
        val abilities = oldState.spec
        // All four spec fields must be something other than No, so a single No rejects the change.
        if (abilities.fullOrLimitedFrame == FullOrLimitedFrame.No ||
            abilities.fullOrLimitedMode == FullOrLimitedMode.No ||
            abilities.fullOrLimitedOutput == FullOrLimitedOutput.No ||
            abilities.sustainVolumeMode == SustainVolumeMode.No
        ) {
            throw CoreError.NoSpecAbility
        }
    }

    override fun seekWith(
        value: ControlChange2,
        part: TextAlignment,
    ): Completable {
        // Deferring makes each subscription read fresh state, and the ability check's exception
        // becomes an error of the returned Completable rather than a throw at call time.
        return Completable.defer {
            val state = store.state
            checkAssignAbilities(state)
            doChangeAware(
                control,
                instrument.setPedalAssign(value, part, false, false),
                value,
                { it.part.getPedalAssignOf(part).value as ControlChange2 },
                { state, assign -> state.part.updatePedalAssign(part, assign) }
            )
        }.enhanceCompletable(name = "ChangePedalAssignUCImpl value $value, $part")
    }
}
