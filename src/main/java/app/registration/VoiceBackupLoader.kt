/*
 * Applies a registration voice's keyOffSampling value unless the spec's velocity limit is No. It
 * writes the id into the store. If z is set and the current piano has key-off sampling, it also
 * updates that piano's backup. Completable.merge subscribes to both parts together and completes
 * only when both do.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.backup.PianoBackupRepository
import app.settings7.VelocityLimit
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class VoiceBackupLoader(private val store: AppStore = InjectorHolder.injector.appStore,
                        private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository
) : FlagUpdater {

  override fun updateFlag(voiceData: VoiceCategory, z: Boolean): Completable =
      Completable.defer {
        loadVoiceBackupIfEnabled(voiceData, z)
      }

  private fun loadVoiceBackupIfEnabled(voiceData: VoiceCategory, z: Boolean): Completable {
    val velocityLimit = store.state.spec.velocityLimit
    if (velocityLimit == VelocityLimit.No) {
      return Completable.complete()
    }

    val id = voiceData.keyOffSampling
    return Completable.merge(
        listOf(
            assignVoiceId(id),
            deferVoiceBackup(id, z)
        )
    )
  }

  private fun assignVoiceId(id: Long): Completable =
      dispatchUpdate(store) {
        it.piano.keyOffSampling.setValue(id)
      }

  /**
   * Deferring makes the piano checks read the store when merge subscribes, not when the list is
   * built.
   */
  private fun deferVoiceBackup(id: Long, z: Boolean): Completable =
      Completable.defer {
        restoreVoiceBackup(id, z)
      }

  private fun restoreVoiceBackup(id: Long, z: Boolean): Completable {
    if (z.not()) {
      return Completable.complete()
    }

    // With no current piano, or one without key-off sampling, the backup is left untouched.
    val currentPiano = store.state.piano.piano ?: return Completable.complete()
    if (currentPiano.isKeyOffSampling.not()) {
      return Completable.complete()
    }

    // Only the keyOffSampling field of the backup for this piano id is changed.
    return pianoBackupRepo.update(currentPiano.id) {
      it.keyOffSampling = id
    }
  }
}
