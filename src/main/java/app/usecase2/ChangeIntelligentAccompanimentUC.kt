/*
 * Flips the iacOnOff utility setting. After a spec check, it reads the current flag from the store
 * and sends the negated value to the instrument. It then hands that send, the new value and state
 * read/write lambdas to the action chain. All work sits inside a deferred Completable, so the
 * store is read when someone subscribes, not when toggle() is called.
 */
package app.usecase2

import actions.ActionChain
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.MuteToggle
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeIntelligentAccompanimentUC(
    private val instrument: MidiControlSurface = InjectorHolder.Injector().instrument(),
    private val store: AppStore = InjectorHolder.Injector().store(),
    private val control: ActionChain = InjectorHolder.Injector().control()
) : IntAcoustControlToggle, ToggleControlX0 {
    override fun toggle(): Completable {
        val c = Completable.defer {
            // This runs inside defer, so a NoSpecAbility throw reaches the subscriber as an error
            // instead of escaping toggle().
            requireSpecAbility(store.getState())
            val currentToggleActive = store.getState().utility.iacOnOff.isOn()
            // Example: a stored on flag yields false, so the instrument is told to switch off and
            // the chain receives false.
            val isToggleActive = !currentToggleActive
            val setterCompletable = instrument.sendIntAcoustControl (
                on = isToggleActive,
                localControl = false,
                immediate = false)
            control.chainAction<Boolean>(
                setterCompletable,
                isToggleActive,
                { it.utility.iacOnOff.isOn() },
                { current: AppState, input: Boolean ->
                    current.utility.iacOnOff.setOn(input)
                },
                { it.intAcoustControlOnOff = isToggleActive }
            )
        }
        return enhanceCompletable(c, "ChangeIACUC.toggle")
    }

    private fun requireSpecAbility(state: AppState) {
        // Only MuteToggle.No blocks the toggle; every other spec value lets it proceed.
        if (state.spec.muteToggle == MuteToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }

}
