/*
 * Sets the two half-pedal points in the pedal state, the sustain point and the soft point, by
 * sending each to the MIDI control surface through ActionChain.chainAction along with a reader and
 * writer for the matching pedal-state entry. Every method that returns a Completable builds it
 * through Completable.defer, so the store is read and the spec checks run only on subscription,
 * and a failed check reaches subscribers as onError. Default and jog requests both resolve to a
 * sustain value and go through setEnd.
 */
package app.usecase2

import actions.ActionChain
import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.MaxTwoFourMode
import app.settings7.ToggleSettingF1
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeHalfPedalPointUC(
        private val instrument: MidiControlSurface = injector().midiControlSurface(),

        private val store: AppStore = injector().appStore(),
        private val control: ActionChain = injector().actionChain()
) : ChangeHalfPedalPointUseCase, OffsetControl {
    // HalfPedalPresenter's forms: the slider's index (as setJog), the default, the sustain list (start) and the soft list (end)
    override fun setOffset(timeMs: Long, seconds: Boolean): Completable = setJog(timeMs, seconds)
    /**
     * Clearing the offset restores the sustain point's default value; the soft point is left as it
     * is.
     */
    override fun clearOffset(): Completable = setDefault()
    /**
     * The one-argument setStart sends the sustain point and never skips while sending, unlike the
     * two-argument setStart below, which sends the soft point.
     */
    override fun setStart(timeMs: Long): Completable = changeHalfPedalPointSustain(timeMs)
    /**
     * Likewise, the one-argument setEnd sends the soft point, because it goes through the
     * two-argument setStart.
     */
    override fun setEnd(timeMs: Long): Completable = changeHalfPedalPointSoft(timeMs)


    override fun changeHalfPedalPointSoft(value: Long): Completable =
        setStart(value, false).enhanceCompletable("ChangeHalfPedalPointUC.changeHalfPedalPointSoft")

    /**
     * Despite its name, this overload sends only the soft half-pedal point and never touches the
     * sustain point.
     */
    fun setStart(value: Long, skipWhileSending: Boolean): Completable =
        Completable.defer {
            // Fails with CoreError.NoSpecAbility, before any message is built, when the spec's
            // toggleSettingF1 is No.
            checkSoftAllowed(store())
            // The result is whatever chainAction makes of the instrument send, the new value, a
            // getter and setter for the soft entry in pedal state, and a block that stores value
            // as halfPedalPointSoft on the object it is given.
            control.chainAction(
                instrument.setHalfPedalPointSoft(value, skipWhileSending, true),
                value,
                { state -> state.utility.pedalState.getHalfPedalPointSoft().value },
                { state, newValue -> state.utility.pedalState.getHalfPedalPointSoft().setValue(newValue) },
                {
                    it.halfPedalPointSoft = value
                }
            )
        }

    override fun changeHalfPedalPointSustain(value: Long): Completable =
        setEnd(value, false).enhanceCompletable("ChangeHalfPedalPointUC.changeHalfPedalPointSustain")

    fun setEnd(value: Long, skipWhileSending: Boolean): Completable =
        Completable.defer {
            // Fails with CoreError.NoSpecAbility when the spec's maxTwoFourMode is No; any other
            // mode passes.
            checkSustainAllowed(store())
            control.chainAction(
                instrument.setPedalHalfPedalPoint(value, skipWhileSending, true),
                value,
                { state -> state.utility.pedalState.getHalfPedalPointSustain().value },
                { state, newValue -> state.utility.pedalState.getHalfPedalPointSustain().setValue(newValue) },
                {
                    it.halfPedalPointSustain = value
                }
            )
        }

    /**
     * Only the No value is refused. The check throws directly rather than returning an error
     * Completable, so a caller outside defer gets the exception itself.
     */
    fun checkSustainAllowed(appState: AppState) {
        if (appState.spec.maxTwoFourMode == MaxTwoFourMode.No) {
            throw CoreError.NoSpecAbility
        }
    }


    fun checkSoftAllowed(appState: AppState) {
        if (appState.spec.toggleSettingF1 == ToggleSettingF1.No) {
            throw CoreError.NoSpecAbility
        }
    }

    override fun setDefault(): Completable =
        Completable.defer {
            val state = store()
            // setEnd repeats this check. Running it here first stops the sustain default from
            // being read when the sustain point is not allowed.
            checkSustainAllowed(state)
            setEnd(state.utility.pedalState.getHalfPedalPointSustain().defaultValue, skipWhileSending = false)
        }.enhanceCompletable("ChangeHalfPedalPointUC.setDefaultHalfPedalPoint")

    // The index is an offset from the start of the sustain half-pedal range.
    override fun setJog(index: Long, skipWhileSending: Boolean): Completable =
        Completable.defer {
            val state = store()
            checkSustainAllowed(state)
            // Example: if the sustain range starts at 10, index 5 sends 15, and index 0 sends the
            // range start itself.
            setEnd(index + state.utility.pedalState.getHalfPedalPointSustain().range.start, skipWhileSending)
        }.enhanceCompletable("ChangeHalfPedalPointUC.change index $index skipWhileSending $skipWhileSending")
}
