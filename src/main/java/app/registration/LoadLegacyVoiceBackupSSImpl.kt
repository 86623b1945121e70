/*
 * Copies a voice category's vrmReverbDepth into app state and, when asked, into the current
 * piano's stored backup. If the spec's defaultIndentPreset is No, nothing happens. Otherwise the
 * value is first dispatched to the store's voice state, and applyBackup starts only after that
 * update completes, because Completable.concat subscribes in order. observeFlag defers the work,
 * so the spec and the current piano are read when it is subscribed, not when it is called.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.DefaultIndentPreset
import app.store.AppStore
import app.store.dispatchUpdate
import app.backup.PianoBackupRepository
import io.reactivex.Completable

class LoadLegacyVoiceBackupSSImpl(
    private val store: AppStore = InjectorHolder.injector.store,
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector
        .pianoBackupRepo
) : FlagObserver {
  override fun observeFlag(voiceData: VoiceCategory, flag: Boolean): Completable =
      Completable.defer {
        loadBackupsFor(voiceData, flag)
      }

  private fun loadBackupsFor(voiceData: VoiceCategory, flag: Boolean) =
      if (store.state.spec.defaultIndentPreset == DefaultIndentPreset.No) Completable.complete()
      else voiceData.vrmReverbDepth.let {
        Completable.concat(
            listOf(
                setBackupId(it),
                applyBackup(backupId = it, flag = flag)
            )
        )
      }

  fun setBackupId(backupId: Long) =
      store.dispatchUpdate { it.voice.vrmReverbDepth.value = backupId }

  // Writes the value into the current piano's backup only when requested and the piano is a VRM one.
  fun applyBackup(backupId: Long, flag: Boolean): Completable =
      Completable.defer {
        if (!flag) Completable.complete()
        else store.state.piano.piano?.let {
          if (!it.isVRM) Completable.complete()
          else pianoBackupRepo.update(it.id) {
            it.reverbDepth = backupId
          }
        } ?: Completable.complete()
      }
}
