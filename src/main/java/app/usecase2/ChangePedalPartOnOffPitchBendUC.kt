/*
 * Flips pitch-bend pedal control on or off for the main, layer or left keyboard part and sends the
 * result to the MIDI control surface. The flags live in the pedal state's pitch-bend setting,
 * under its main/layer/left group. They are read and written through a getter and setter handed to
 * withBackup along with the send and the new value. toggle runs the PitchBend spec check inside
 * Completable.defer before choosing a branch, and pull performs the same operation under the
 * PullControl name.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangePedalPartOnOffPitchBendUC(
    private val instrument: MidiControlSurface = injector().midiControlSurface(),
    private val store: AppStore = injector().appStore(),
    private val control: ActionChain = injector().actionChain()
) : ChangePedalPartOnOffPitchBendUseCase, PullControl {
    // PedalActionBinder's form of toggle
    override fun pull(keyboardPart: KeyboardPart): Completable = toggle(keyboardPart)


    override fun toggle(part: KeyboardPart): Completable =
        Completable.defer {
            // Because this sits inside defer, both the check and the state read in
            // selectPartToggle happen on each subscription, so resubscribing flips the flag from
            // whatever value it has at that moment.
            part.checkPedalAbility(store().spec, ControlChange2.PitchBend)
            selectPartToggle(part)
        }.enhanceCompletable("ChangePedalPartOnOffPitchBendUC.toggle part $part")

    fun selectPartToggle(part: KeyboardPart): Completable {
        // Each branch inverts the part's current enabled flag. For example, with left disabled,
        // value becomes true and the send switches left on.
        val cur = store()
        // A part outside main, layer and left gets a logic error as an error Completable, so no
        // message is sent.
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val value = !cur.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.enabled
                // The getter and setter target the same flag the new value was derived from, so
                // withBackup can both apply the value and read or write that flag.
                withBackup(
                    control,
                    buildPitchBendToggle(KeyboardPart.KeyboardMain, value),
                    value,
                    { s ->  s.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.enabled },
                    { s, value -> s.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.enabled = value })
            }
            KeyboardPart.KeyboardLayer -> {
                val value = !cur.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.enabled
                withBackup(
                    control,
                    buildPitchBendToggle(KeyboardPart.KeyboardLayer, value),
                    value,
                    { s ->  s.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.enabled },
                    { s, value -> s.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.enabled = value }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val value = !cur.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.enabled
                withBackup(
                    control,
                    buildPitchBendToggle(KeyboardPart.KeyboardLeft, value),
                    value,
                    { s ->  s.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.enabled },
                    { s, value -> s.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.enabled = value }
                )
            }
            else -> Completable.error(LogicErrors.createLogicError("非対応パートです"))
        }
    }

    /**
     * The two trailing false flags match those in the Articulation1 use case; only the control
     * change differs.
     */
    fun buildPitchBendToggle(part: KeyboardPart, value: Boolean): Completable =
        instrument.setPedalPartOnOff(value, part, ControlChange2.PitchBend, false, false)
}
