/*
 * Changes the keyboard touch curve, which is the hardness, to a given value or to the previous or
 * next value held in the store. Every entry point defers, so the store is read and the ability
 * guard runs only on subscription. The instrument calls are chosen by the spec's
 * touchCurveAbility. The result is handed to the action chain with a store getter and setter and a
 * backup update of keyboardTouchCurve.
 */
package usecase

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.Hardness
import app.settings7.SoftHardMode
import app.settings7.TouchCurveAbility
import app.settings7.TouchCurveMode
import app.settings7.VelocityCurve
import app.settings7.VelocityMode
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeKeyboardTouchCurveUseCase(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain = InjectorHolder.injector.actionChain
) : ChangeKeyboardTouchCurveUC {

    override fun changePreviousType(): Completable {
        return Completable.defer { applyPreviousTouchCurve() }
            .enhanceCompletable("ChangeKeyboardTouchCurveUC changePreviousType")
    }

    override fun changeNextType(): Completable {
        return Completable.defer { applyNextTouchCurve() }
            .enhanceCompletable("ChangeKeyboardTouchCurveUC changeNextType")
    }

    override fun changeTouchCurve(value: Hardness): Completable {
        return Completable.defer { applyTouchCurveValue(value) }
            .enhanceCompletable("ChangeKeyboardTouchCurveUC value $value")
    }

    private fun buildTouchCurveChange(value: Hardness): Completable {
        return Completable.defer { applyTouchCurveType(value) }
    }

    private fun applyTouchCurveValue(value: Hardness): Completable {
        return buildTouchCurveChange(value)
    }

    private fun applyPreviousTouchCurve(): Completable {
        // previousValue and nextValue are cast to Hardness. A value of another type throws inside
        // the outer defer and so surfaces as an error of the returned Completable.
        return buildTouchCurveChange(store.state.piano.keyboardTouchCurve.previousValue as Hardness)
    }

    private fun applyNextTouchCurve(): Completable {
        return buildTouchCurveChange(store.state.piano.keyboardTouchCurve.nextValue as Hardness)
    }

    private fun applyTouchCurveType(value: Hardness): CompletableSource {
        val state = store.state
        // This passes when either touchCurveAbility or softHardMode is not No. A spec with
        // touchCurveAbility No but a soft/hard mode therefore reaches the else branch and sends
        // only the hardness.
        checkTouchCurveAbility(state)

        val newValue = value

        val control: Completable = if (state.spec.touchCurveAbility == TouchCurveAbility.Yes) {
            // For example, Hardness.Fixed maps all three modes to FixVelocity, and the chain stops
            // after the velocity mode. Any other hardness maps them to TouchCurve and then sends
            // the hardness itself.
            val isFixValue = newValue == Hardness.Fixed
            val touchCurveMode = if (isFixValue) TouchCurveMode.FixVelocity else TouchCurveMode.TouchCurve
            val velocityCurveMode = if (isFixValue) VelocityCurve.FixVelocity else VelocityCurve.TouchCurve
            val velocityMode = if (isFixValue) VelocityMode.FixVelocity else VelocityMode.TouchCurve

            instrument.setKeyboardTouchCurveMode(touchCurveMode, false, false)
                .andThen(instrument.setKeyboardVelocityCurve(velocityCurveMode, false, false))
                .andThen(instrument.setKeyboardVelocityMode(velocityMode, false, false))
                .let { chain ->
                    // The hardness is only sent when the velocity is not fixed
                    if (!isFixValue) {
                        chain.andThen(instrument.setKeyboardTouchCurve(newValue, false, false))
                    } else {
                        chain
                    }
                }
        } else {
            instrument.setKeyboardTouchCurve(newValue, false, false)
        }

        // The local control holds the instrument calls, while this.control is the ActionChain
        // field. The last lambda applies the same value to the backup.
        return this.control.chainAction(
            control,
            value,
            { it.piano.keyboardTouchCurve.value },
            { state, newValue -> state.piano.keyboardTouchCurve.setValue(newValue) },
            { it.keyboardTouchCurve = value }
        )
    }

    private fun checkTouchCurveAbility(state: AppState) {
        if (state.spec.touchCurveAbility == TouchCurveAbility.No && state.spec.softHardMode == SoftHardMode.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
