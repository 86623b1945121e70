/*
 * Applies the lid position carried by a registration's voice data when that registration is
 * loaded. notifyFlag converts the value once, then runs three steps in sequence. The first writes
 * it to the store's piano lid position. The second copies it onto the selected piano and that
 * piano's entry in the piano list. The third saves it into that piano's backup. The last two steps
 * act only when isVRMEnabled is true and the selected piano has isLidPosition set.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.layout.PianoBackupState
import app.rx.enhanceCompletable
import app.settings7.LidPositionToggle
import app.settings7.ScreenState
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.findIndex
import io.reactivex.Completable

internal class LidPositionLoader(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo()
) : FlagNotifier {

    override fun notifyFlag(voiceData: VoiceCategory, isVRMEnabled: Boolean): Completable =
        Completable.defer {
            // When the spec's lidPositionToggle is No, nothing is converted or written, and the
            // returned Completable just completes.
            if (store.state.spec.lidPositionToggle == LidPositionToggle.No) Completable.complete()
            else {
                val lidPosition = ScreenState.toPedalState(voiceData.lidPosition)
                // concat subscribes each step only after the previous one completes, so an error
                // in one step stops the steps after it.
                Completable.concat(
                    listOf(
                        setLidPosition(lidPosition),
                        deferLidAssignment(lidPosition, isVRMEnabled),
                        deferBackupUpdate(lidPosition, isVRMEnabled)
                    )
                )
            }
        }.enhanceCompletable("RegistrationLoadLidPositionSS.load")

    private fun setLidPosition(lidPosition: ScreenState): Completable {
        return store.dispatchUpdate { appState ->
            appState.piano.lidPosition.value = lidPosition
        }
    }

    private fun deferBackupUpdate(
        lidPosition: ScreenState,
        isVRMEnabled: Boolean
    ): Completable {
        // Deferred so the selected piano is read when concat reaches this step, not when
        // notifyFlag builds the list.
        return Completable.defer {
            if (!isVRMEnabled) Completable.complete()
            else {
                val selectedPiano = store.state.piano.piano
                when {
                    // With no selected piano, or one without isLidPosition, the backup is left
                    // untouched.
                    selectedPiano == null -> Completable.complete()
                    !selectedPiano.isLidPosition -> Completable.complete()
                    else -> pianoBackupRepo.update(selectedPiano.id) { model: PianoBackupState ->
                        model.lidPosition = (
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
    ): Completable {
        return Completable.defer {
            if (!isVRMEnabled) Completable.complete()
            else {
                // Read once here; its id is also used below to find the matching list entry.
                val currentPiano = store.state.piano.piano
                when {
                    currentPiano == null -> Completable.complete()
                    !currentPiano.isLidPosition -> Completable.complete()
                    else -> {
                        store.dispatchUpdate { appState ->
                            val piano = appState.piano.piano!!
                            piano.lidPosition = lidPosition

                            // Keep the matching entry of the piano list in sync with the selected piano
                            val index = findIndex(appState.piano.pianos) { it.id == currentPiano.id }
                            // findIndex yields null when no piano in the list has that id; in that
                            // case only the selected piano is changed.
                            if (index != null) {
                                appState.piano.pianos[index].lidPosition = lidPosition
                            }
                        }
                    }
                }
            }
        }
    }
}
