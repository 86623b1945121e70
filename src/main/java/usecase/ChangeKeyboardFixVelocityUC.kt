/*
 * Changes the keyboard's fixed velocity: reset to the default, step up or down, or set from a
 * ratio. Each entry point reads the store when subscribed, checks the spec's range mode and picks
 * a target Long from the keyboardFixVelocity field. deferSendFixVelocity then sends it to the
 * instrument and hands the action chain a state getter and setter plus a settings writer. Errors
 * get a per-method prefix through enhanceCompletable.
 */
package usecase

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.DefaultRangeMode
import app.settings7.Hardness
import app.state.AppState
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeKeyboardFixVelocityUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : ChangeMasterEqUseCase {
    override fun setDefault(): Completable {
        val prefix = "ChangeKeyboardFixVelocityUC.setDefaultKeyboardFixVelocity"

        return Completable.defer {
            val e = store.state()
            checkFixVelocityAbility(e)
            // Only applies while the touch setting is fixed
            if (e.piano.keyboardTouchCurve.value != Hardness.Fixed) return@defer Completable.complete()

            // The reset always sends, because it passes skipWhileSending = false whatever the
            // caller wants.
            deferSendFixVelocity(e.piano.keyboardFixVelocity.defaultValue, skipWhileSending = false)
        }.enhanceCompletable(prefix)
    }

    override fun increment(skipWhileSending: Boolean): Completable {
        val prefix = "ChangeKeyboardFixVelocityUC.increment skip $skipWhileSending"

        return Completable.defer {
            val e = store.state()
            checkFixVelocityAbility(e)
            // increment and decrement skip the Fixed touch check that setDefault makes, and only
            // ask the field for its next or previous value.
            deferSendFixVelocity(e.piano.keyboardFixVelocity.nextValue, skipWhileSending)
        }.enhanceCompletable(prefix)
    }

    override fun decrement(skipWhileSending: Boolean): Completable {
        val prefix = "ChangeKeyboardFixVelocityUC.decrement skip $skipWhileSending"

        return Completable.defer {
            val e = store.state()
            checkFixVelocityAbility(e)
            deferSendFixVelocity(e.piano.keyboardFixVelocity.previousValue, skipWhileSending)
        }.enhanceCompletable(prefix)
    }

    override fun change(value: Ratio, skipWhileSending: Boolean): Completable {
        val prefix = "ChangeKeyboardFixVelocityUC.change"

        return Completable.defer {
            val e = store.state()
            checkFixVelocityAbility(e)

            // Maps the ratio onto the field's own range, then sends the resulting Long.
            deferSendFixVelocity(e.piano.keyboardFixVelocity.withRatio(value).value, skipWhileSending)
        }.enhanceCompletable(prefix)
    }

    fun checkFixVelocityAbility(e: AppState) {
        // A spec whose defaultRangeMode is No rejects every entry point with NoSpecAbility before
        // anything is sent.
        if (e.spec.defaultRangeMode == DefaultRangeMode.No) throw CoreError.NoSpecAbility
    }

    fun deferSendFixVelocity(value: Long, skipWhileSending: Boolean): Completable = Completable.defer {
        val action = instrument.sendKeyboardFixVelocity(value, skipWhileSending, true)

        // Passes the send, the target value, a getter and setter for store state, and a lambda
        // writing the same value into settings.
        control.chainAction(
            action,
            value,
            { it.piano.keyboardFixVelocity.value },
            { state, newValue -> state.piano.keyboardFixVelocity.setValue(newValue) },
            { it.keyboardFixVelocity = value }
        )
    }
}
