package app.registration

import backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.VoiceCategory
import app.layout.PianoBackupState
import app.settings7.IndentFlag
import app.store.AppStore
import store.dispatchUpdate
import ze.b_2

/**
 * When the voice cleanup flag is No, nothing changes; otherwise the voice setting is reset in the
 * store and, for a selected VRM piano, in its stored backup.
 */
class VoiceCleanup(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo()
) : FlagToggler {

    // b_2.m defers creation, b_2.j completes immediately, b_2.k merges the given completables
    override fun cleanVoiceData(voiceData: VoiceCategory, isVRMEnabled: Boolean): b_2 {
        // Deferred, so the flag and the voice id are read when the result is subscribed, not when
        // this method is called.
        return b_2.m {
            if (store.state.spec.indentFlag == IndentFlag.No) b_2.j()
            else {
                val voiceId = voiceData.stringResonance
                // The two steps are merged rather than chained, so neither waits on the other.
                b_2.k(
                    listOf(
                        resetVoiceSetting(voiceId),
                        deferBackupRemoval(voiceId, isVRMEnabled)
                    )
                )
            }
        }
    }

    private fun resetVoiceSetting(voiceId: Long): b_2 {
        return store.dispatchUpdate { appState ->
            appState.piano.pianoBackup.setBrightness(voiceId)
        }
    }

    private fun deferBackupRemoval(voiceId: Long, isVRMEnabled: Boolean): b_2 {
        // Deferred, so the selected piano is read at subscription time, not when the merge list is
        // built.
        return b_2.m {
            if (!isVRMEnabled) b_2.j()
            else {
                val selectedPiano = store.state.piano.selectedPiano
                when {
                    // With no piano selected, or a non-VRM one, this completes without touching
                    // the backup.
                    selectedPiano == null -> b_2.j()
                    !selectedPiano.isVRM -> b_2.j()
                    else -> pianoBackupRepo.updatePianoBackup(selectedPiano.id) { model: PianoBackupState ->
                        model.setVrmStringResonance(
                            voiceId
                        )
                    }
                }
            }
        }
    }
}
