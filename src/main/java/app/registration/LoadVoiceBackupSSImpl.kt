/*
 * Copies a voice category's bodyResonance into the store's piano state and, when asked, into the
 * current piano's stored backup as vrmBodyResonance. If the spec's snapFlag is No, publishFlag
 * completes at once. Otherwise the store update and the backup write are concatenated, so the
 * write starts only after the update completes and is skipped if the update errors. Deferring
 * means the spec and the current piano are read at subscription.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.SnapFlag
import app.store.AppStore
import app.store.dispatchUpdate
import app.backup.PianoBackupRepository
import io.reactivex.Completable

class LoadVoiceBackupSSImpl(
    private val store: AppStore = InjectorHolder.injector.store,
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector
        .pianoBackupRepo
) : FlagPublisher {
  override fun publishFlag(voiceData: VoiceCategory, flag: Boolean): Completable =
      Completable.defer {
        loadBackupsFor(voiceData, flag)
      }

  private fun loadBackupsFor(voiceData: VoiceCategory, flag: Boolean) =
      if (store.state.spec.snapFlag == SnapFlag.No) Completable.complete()
      else voiceData.bodyResonance.let {
        Completable.concat(
            listOf(
                setBackupId(it),
                applyBackup(backupId = it, flag = flag)
            )
        )
      }

  fun setBackupId(backupId: Long) =
      store.dispatchUpdate { it.piano.bodyResonance.value = backupId }

  // Writes the value into the current piano's backup only when requested and the piano is a VRM one.
  fun applyBackup(backupId: Long, flag: Boolean): Completable =
      Completable.defer {
        if (!flag) Completable.complete()
        else store.state.piano.piano?.let {
          if (!it.isVRM) Completable.complete()
          else pianoBackupRepo.update(it.id) {
            it.vrmBodyResonance = backupId
          }
        } ?: Completable.complete()
      }
}
