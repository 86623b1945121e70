package app.registration

import backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.VoiceCategory
import app.layout.PianoBackupState
import rx.enhanceCompletable
import app.settings7.LidPositionToggle
import app.settings7.ScreenState
import app.store.AppStore
import store.dispatchUpdate
import util.findIndex
import ze.b_2

/**
 * When the lid position toggle is No, nothing changes; otherwise the voice's lid position goes
 * into the piano details and, for a selected piano with isLidPosition, into that piano, its list
 * entry and its backup.
 */
internal class LidPositionLoader(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo()
) : FlagNotifier {

    /**
     * The enhanceCompletable tag wraps the whole deferred chain, including the toggle check.
     */
    override fun loadLidPosition(voiceData: VoiceCategory, isVRMEnabled: Boolean): b_2 =
        b_2.m {
            if (store.state.spec.lidPositionToggle == LidPositionToggle.No) b_2.j()
            else {
                // Converted once and shared by all three steps, so they always write the same
                // value.
                val lidPosition = ScreenState.toPedalState(voiceData.lidPosition)
                // The three steps are merged, so no order between the store writes and the backup
                // write is implied.
                b_2.k(
                    listOf(
                        setLidPosition(lidPosition),
                        deferLidAssignment(lidPosition, isVRMEnabled),
                        deferBackupUpdate(lidPosition, isVRMEnabled)
                    )
                )
            }
        }.enhanceCompletable("RegistrationLoadLidPositionSS.load")

    private fun setLidPosition(lidPosition: ScreenState): b_2 {
        return store.dispatchUpdate { appState ->
            appState.piano.pianoDetails.setLidPosition(lidPosition)
        }
    }

    private fun deferBackupUpdate(
        lidPosition: ScreenState,
        isVRMEnabled: Boolean
    ): b_2 {
        return b_2.m {
            // Both VRM steps skip when isVRMEnabled is false, even though they then check
            // isLidPosition rather than isVRM.
            if (!isVRMEnabled) b_2.j()
            else {
                val selectedPiano = store.state.piano.selectedPiano
                when {
                    selectedPiano == null -> b_2.j()
                    !selectedPiano.isLidPosition -> b_2.j()
                    else -> pianoBackupRepo.updatePianoBackup(selectedPiano.id) { model: PianoBackupState ->
                        model.setLidPosition(
                            lidPosition
                        )
                    }
                }
            }
        }
    }

    private fun deferLidAssignment(
        lidPosition: ScreenState,
        isVRMEnabled: Boolean
    ): b_2 {
        // Deferred so the selected piano is read at subscription, not when the step is created.
        return b_2.m {
            if (!isVRMEnabled) b_2.j()
            else {
                val currentPiano = store.state.piano.selectedPiano
                when {
                    currentPiano == null -> b_2.j()
                    !currentPiano.isLidPosition -> b_2.j()
                    else -> {
                        store.dispatchUpdate { appState ->
                            val piano = appState.piano.selectedPiano!!
                            piano.setLidPosition(lidPosition)

                            // Keep the matching entry of the piano list in sync with the selected piano
                            val index = findIndex(appState.piano.pianos) { it.id == currentPiano.id }
                            // A selected piano missing from the list leaves the list unchanged.
                            if (index != null) {
                                appState.piano.pianos[index].setLidPosition(lidPosition)
                            }
                        }
                    }
                }
            }
        }
    }
}
