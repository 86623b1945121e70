/*
 * Builds a deferred Completable that pushes the stored keyboard touch curve to the instrument when
 * Other is requested. With touchCurveFix Yes it goes through sendTouchCurveWithMode, which also
 * sends the touch response mode, type and kind. Otherwise, when touchCurveSupport is anything but
 * No, it sends only the curve. In the remaining cases nothing is sent. The fix check comes first,
 * so it wins when both spec flags allow sending.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.Hardness as TouchCurve
import app.settings7.TouchCurveFixSupport
import app.settings7.TouchCurveSupport
import app.settings7.VelocityMode as TouchResponseKind
import app.settings7.TouchCurveMode as TouchResponseMode
import app.settings7.VelocityCurve as TouchResponseType
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendTouchCurve(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : TouchCurveUC {
    override fun createAction(categories: Set<PartKind>): Completable {
        val action = Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val appState = store.state()
                if (appState.spec.touchCurveFix == TouchCurveFixSupport.Yes) {
                    sendTouchCurveWithMode(appState)
                } else if (appState.spec.touchCurveSupport != TouchCurveSupport.No) {
                    instrument.sendTouchCurve(appState.piano.keyboardTouchCurve.value as TouchCurve, false, false)
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendTouchCurveSS")
    }

    // A fixed curve switches the instrument to fixed velocity; any other curve is sent and selects touch curve mode.
    private fun sendTouchCurveWithMode(appState: AppState): Completable {
        // Used as an expression with no else branch, so this when must cover every TouchCurve
        // case, and any new case needs a branch here.
        val touchIsFix = when (appState.piano.keyboardTouchCurve.value as TouchCurve) {
            TouchCurve.Soft2, TouchCurve.Soft1, TouchCurve.Medium, TouchCurve.Hard1, TouchCurve.Hard2 -> false
            TouchCurve.Fixed -> true
        }
        val touchCurve = if (touchIsFix)
            Completable.complete()
        else
            instrument.sendTouchCurveValue(appState.piano.keyboardTouchCurve.value as TouchCurve, false, false)
        // Example: with Fixed, no curve value is sent and mode, type and kind are all set to
        // FixVelocity. With Medium, the curve is sent first, then all three are set to TouchCurve.
        return Completable.concat(
            listOf(
                touchCurve,
                instrument.sendTouchResponseMode(if (touchIsFix) TouchResponseMode.FixVelocity else TouchResponseMode.TouchCurve, false, false),
                instrument.sendTouchResponseType(if (touchIsFix) TouchResponseType.FixVelocity else TouchResponseType.TouchCurve, false, false),
                instrument.sendTouchResponseKind(if (touchIsFix) TouchResponseKind.FixVelocity else TouchResponseKind.TouchCurve, false, false),
            )
        )
    }
}
