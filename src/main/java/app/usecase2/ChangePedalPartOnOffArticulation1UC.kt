/*
 * Flips Articulation1 on or off for one keyboard part (main, layer or left) and sends the new
 * state to the MIDI control surface. toggle checks the part's pedal ability against the spec
 * inside Completable.defer. selectPartToggle then reads the current enabled flag from the store,
 * inverts it, and passes the send, together with a getter and setter for that part's flag, to
 * withBackup on the shared ActionChain. push performs the same operation under the PushControl
 * name.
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

class ChangePedalPartOnOffArticulation1UC(
    private val instrument: MidiControlSurface = injector().midiControlSurface(),
    private val store: AppStore = injector().appStore(),
    private val control: ActionChain = injector().actionChain()
) : ChangePedalPartOnOffArticulation1UseCase, PushControl {
    // PedalActionBinder's form of toggle
    override fun push(keyboardPart: KeyboardPart): Completable = toggle(keyboardPart)


    override fun toggle(part: KeyboardPart): Completable =
        Completable.defer {
            // Because this runs at subscription, a toggle built early still checks the spec as it
            // is when it starts; if the check throws, subscribers receive the error through
            // onError.
            part.checkPedalAbility(store().spec, ControlChange2.Articulation1)
            selectPartToggle(part)
        }.enhanceCompletable("ChangePedalPartOnOffArticulation1UC.toggle part $part")

    fun selectPartToggle(part: KeyboardPart): Completable {
        // The state is read once, when this method is called. Calling it outside toggle skips the
        // ability check and fixes the new value at call time.
        val cur = store()
        // Any part other than these three returns an error Completable instead of throwing, so
        // nothing is sent.
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                // Example: if main is enabled now, value is false and the send switches main off.
                val value = !cur.utility.pedalState.getArticulation1().main.enabled
                withBackup(
                    control,
                    buildArticulation1Toggle(part, value),
                    value,
                    { s -> s.utility.pedalState.getArticulation1().main.enabled },
                    { s, it -> s.utility.pedalState.getArticulation1().main.enabled = it }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val value = !cur.utility.pedalState.getArticulation1().layer.enabled
                withBackup(
                    control,
                    buildArticulation1Toggle(part, value),
                    value,
                    { s ->  s.utility.pedalState.getArticulation1().layer.enabled },
                    { s, value -> s.utility.pedalState.getArticulation1().layer.enabled = value }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val value = !cur.utility.pedalState.getArticulation1().left.enabled
                withBackup(
                    control,
                    buildArticulation1Toggle(part, value),
                    value,
                    { s ->  s.utility.pedalState.getArticulation1().left.enabled },
                    { s, value -> s.utility.pedalState.getArticulation1().left.enabled = value }
                )
            }
            else -> Completable.error(LogicErrors.createLogicError("非対応パートです"))
        }
    }

    /**
     * The same two trailing false flags are passed for every part; only value and part vary.
     */
    fun buildArticulation1Toggle(part: KeyboardPart, value: Boolean): Completable =
        instrument.setPedalPartOnOff(value, part, ControlChange2.Articulation1, false, false)
}
