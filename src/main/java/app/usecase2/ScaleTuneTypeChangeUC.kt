/*
 * Sets the instrument's temperament after checking that the spec allows scale tuning. validate
 * defers the work until subscription, runs requireScaleTuneAbility, and then wraps the send in
 * BackedUpValueControls.withBackup with a getter and setter for the utility scaleTuneType in the
 * state.
 */
package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ArabicShapingMode
import app.settings7.Temperament
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ScaleTuneTypeChangeUC(
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    val store: AppStore = InjectorHolder.injector.appStore(),
    val control: ActionChain = InjectorHolder.injector.actionChain()
): ValidateControl {
    override fun validate(value: Temperament): Completable =
        Completable.defer{
            // Throwing here inside defer turns into the Completable's error, so no temperament is
            // sent.
            this.requireScaleTuneAbility(store.state)
            BackedUpValueControls.withBackup(
                control,
                instrument.setTemperament(value, false, false),
                value,
                { state -> state.utility.scaleTuneType().value() },
                { state, type -> state.utility.scaleTuneType().setValue(type) }
            )
        }.enhanceCompletable("ChangeScaleTuneTypeUCImpl value $value")

    /**
     * Throws CoreError.NoSpecAbility only when arabicShapingMode is No; every other mode passes.
     */
    fun requireScaleTuneAbility(state: AppState) {
        if (state.spec.arabicShapingMode == ArabicShapingMode.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
