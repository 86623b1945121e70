package usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.VelocityLimit
import app.state.AppState
import app.store.AppStore
import app.backup.PianoBackupRepository
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Sets key-off sampling from an entry in the state's value list or from its default. Both paths
 * reject a model without the ability, and a current piano without key-off sampling.
 */
class KeyOffSamplingUseCase(
        val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
        val store: AppStore = InjectorHolder.injector.appStore,
        val control: ActionChain = InjectorHolder.injector.actionChain,
        val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository)
: KeyOffSamplingUseCaseContract {

    override fun changeKeyOffSampling(index: Long, skip: Boolean): Completable =
            Completable.defer {
                changeKeyOffSamplingIndex(index, skip)
            }.enhanceCompletable(
                    "ChangeKeyOffSamplingUC.change index $index, skip $skip")

    override fun setDefaultKeyOffSampling(): Completable =
            Completable.defer {
                applyDefaultKeyOffSampling()
            }.enhanceCompletable("ChangeKeyOffSamplingUC.setDefaultKeyOffSampling")

    private fun backupKeyOffSampling(value: Long): Completable {
        return Completable.defer {
            backupKeyOffSamplingValue(value)
        }
    }

    private fun backupKeyOffSamplingValue(value: Long): CompletableSource {
        // Reads the store again instead of reusing the checked state; !! throws if no piano is
        // current at this point.
        return pianoBackupRepo.update(store.state.piano.currentPiano!!.id) { piano ->
            piano.setKeyOffSampling(value)
        }
    }

    private fun changeKeyOffSamplingIndex(index: Long, skip: Boolean): CompletableSource {
        val state = store.state
        // The spec check runs first, so a model without the ability reports NoSpecAbility even
        // when the piano flag is also off.
        checkSpecAbility(state)
        checkKeyOffSamplingEnabled(state)
        // The entry's value is sent, not the index. toInt keeps the low 32 bits, so 4294967296
        // becomes 0.
        val value = state.piano.keyOffSampling.values.get(index.toInt())
        return changeKeyOffSamplingValue(value.toLong(), skip)
    }

    private fun checkSpecAbility(state: AppState) {
        if (state.spec.velocityLimit == VelocityLimit.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun checkKeyOffSamplingEnabled(state: AppState) {
        // No current piano counts as disabled.
        val enabled = state.piano.currentPiano?.isKeyOffSampling ?: false
        if (!enabled) {
            throw LogicError.LogicError("hasKeyOffSamplingがFalseになっています")
        }
    }

    private fun applyDefaultKeyOffSampling(): CompletableSource {
        val state = store.state
        checkSpecAbility(state)
        checkKeyOffSamplingEnabled(state)
        val value = state.piano.keyOffSampling.defaultValue.toLong()
        // The default path always passes skip as false.
        return changeKeyOffSamplingValue(value, false)
    }

    private fun changeKeyOffSamplingValue(value: Long, skip: Boolean): Completable {
        return Completable.defer {
            changeAndBackupKeyOffSampling(value, skip)
        }
    }

    // Sends the value to the instrument, mirrors it into the store, then saves it to the piano backup.
    private fun changeAndBackupKeyOffSampling(value: Long, skip: Boolean): CompletableSource {
        return BackedUpValueControls.withBackup(
                control,
                instrument.setPianoKeyOffSampling(value, skip, true),
                value,
                { it.piano.keyOffSampling.value },
                { state, newValue ->
                    state.piano.keyOffSampling.value = newValue
                }
        ).andThen(backupKeyOffSampling(value))
    }

}
