/*
 * Writes a voice category's VRM flag into the store and, when requested, into the current piano's
 * backup, merging both writes into one deferred Completable. Specs whose liteMode is No skip both
 * writes.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.LiteMode
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class VoiceSyncUseCase(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.get().pianoBackupRepository(),
) : FlagWriter {
    override fun writeFlag(
        voiceData: VoiceCategory,
        updateBackup: Boolean
    ): Completable =
        Completable.defer {
        // Because of the enclosing defer, this is checked at subscription time, not when writeFlag
        // is called.
        if (store.state.spec.liteMode == LiteMode.No) return@defer Completable.complete()

        Completable.merge(
            listOf(
                updateStore(voiceData.vrm),
                deferPianoBackupUpdate(voiceData.vrm, updateBackup),
            )
        )
    }

    private fun deferPianoBackupUpdate(vrm: Boolean, updateBackup: Boolean): Completable {
        return Completable.defer { deferPianoBackup(updateBackup, vrm) }
    }

    private fun deferPianoBackup(updateBackup: Boolean, vrm: Boolean): Completable {
        // The backup is written only when requested, a piano is selected and that piano is a VRM
        // piano. The reverb sync in this package uses the opposite VRM check.
        if (!updateBackup) return Completable.complete()
        val piano = store.state.piano.piano ?: return Completable.complete()

        if (!piano.isVRM) return Completable.complete()

        return pianoBackupRepo.update(piano.id) { it.isVRMOn = vrm }
    }

    private fun updateStore(vrm: Boolean): Completable =
        store.dispatchUpdate { state ->
            state.piano.vrm.value = vrm
        }
}
