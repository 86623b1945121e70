/*
 * Applies the string resonance value from a registration's voice data. The value is first written
 * to the store's piano string resonance. Then, when isVRMEnabled is true and the selected piano
 * has isVRM set, it is written into that piano's backup as vrmStringResonance. The whole operation
 * is skipped when the spec's indentFlag is No.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.layout.PianoBackupState
import app.settings7.IndentFlag
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class VoiceCleanup(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo()
) : FlagToggler {

    // Completable.m defers creation, Completable.j completes immediately, Completable.k merges the given completables
    override fun toggleFlag(voiceData: VoiceCategory, isVRMEnabled: Boolean): Completable {
        return Completable.defer {
            if (store.state.spec.indentFlag == IndentFlag.No) Completable.complete()
            else {
                val voiceId = voiceData.stringResonance
                // concat runs the backup step only after the store update completes, and not at
                // all if that update fails.
                Completable.concat(
                    listOf(
                        resetVoiceSetting(voiceId),
                        deferBackupRemoval(voiceId, isVRMEnabled)
                    )
                )
            }
        }
    }

    private fun resetVoiceSetting(voiceId: Long): Completable {
        return store.dispatchUpdate { appState ->
            appState.piano.stringResonance.value = voiceId
        }
    }

    private fun deferBackupRemoval(voiceId: Long, isVRMEnabled: Boolean): Completable {
        // Deferred so the selected piano is read when this step starts; with no selected piano, or
        // one without isVRM, the backup is left as it was.
        return Completable.defer {
            if (!isVRMEnabled) Completable.complete()
            else {
                val selectedPiano = store.state.piano.piano
                when {
                    selectedPiano == null -> Completable.complete()
                    !selectedPiano.isVRM -> Completable.complete()
                    else -> pianoBackupRepo.update(selectedPiano.id) { model: PianoBackupState ->
                        model.vrmStringResonance = (
                            voiceId
                        )
                    }
                }
            }
        }
    }
}
