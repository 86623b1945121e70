/*
 * Changes the piano brightness on the instrument and then records it in the selected piano's
 * backup, either to a given value or to the state's default. Both public calls defer their work,
 * so the spec check and the state reads happen at subscription, and an exception thrown there
 * arrives as an error of the returned Completable. Both paths run the same chain: the
 * preset-toggle check, then withBackup around the instrument command with a getter and setter for
 * the brightness field, then the backup write.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.createLogicError
import app.di.injector
import io.reactivex.Completable
import app.dialog.MidiControlSurface
import app.backup.PianoBackupRepository
import app.rx.enhanceCompletable
import app.settings7.PresetToggleA

internal class ChangeBrightnessUC(
    private val instrument: MidiControlSurface = injector().midiControlSurface,
    private val store: AppStore = injector().appStore,
    private val control: ActionChain = injector().actionChain,
    private val pianoBackupRepo: PianoBackupRepository = injector().pianoBackupRepository,
) : ChangeBrightnessUseCase {

    override fun change(value: Long, skip: Boolean): Completable = Completable
        .defer { changeChecked(value = value, skip = skip) }
        .enhanceCompletable("ChangeBrightnessUC.change value $value, skip $skip")

    override fun setDefaultBrightness(): Completable = Completable
        .defer { setDefaultValue() }
        .enhanceCompletable("ChangeBrightnessUC.setDefaultBrightness")

    // Stores the brightness in the backup of the selected piano; fails when none is selected.
    private fun backup(value: Long): Completable = Completable.defer {
        // The piano id is read only when this inner Completable is subscribed, which happens after
        // the withBackup step completes because the two are joined with andThen.
        val pianoId = store
            .state.piano.piano
            ?.run { id }
            ?: return@defer Completable.error(
                createLogicError("かならず Piano が選択されているはず")
            )
        pianoBackupRepo.update(pianoId) { d ->
            d.brightness = value
        }
    }

    private fun changeChecked(value: Long, skip: Boolean): Completable {
        checkPresetToggleAbility(store.state)
        return changeWithBackup(value = value, skip = skip)
    }

    private fun changeWithBackup(value: Long, skip: Boolean): Completable = Completable
        .defer {
            control
                .withBackup(
                    instrument.setBrightness(value, skip, true), value,
                    { s -> s.piano.brightness.value },
                    { s, newValue -> s.piano.brightness.setValue(newValue) },
                ).andThen(backup(value))
        }

    private fun setDefaultValue(): Completable = with(store.state) {
        checkPresetToggleAbility(this)
        // The reset always passes skip as false, so it cannot take the skip variant of
        // setBrightness that change allows.
        changeWithBackup(value = piano.brightness.defaultValue, skip = false)
    }

    private fun checkPresetToggleAbility(state: AppState) {
        // Any presetToggleA other than No enables the feature; with No, NoSpecAbility is thrown
        // and, being inside defer, becomes the Completable's error.
        val isPresetToggleEnabled = state.spec.presetToggleA != PresetToggleA.No
        if (!isPresetToggleEnabled) {
            throw CoreError.NoSpecAbility
        }
    }
}
