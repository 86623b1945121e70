/*
 * Applies a registration's apv flag when toggleSettingA is enabled. It first writes apv to the
 * piano settings in the store. Then, only if gem is true and the current piano has
 * isGrandExpressionModeling set, it writes apv into that piano's backup record as
 * isGrandExpressionModeling.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder.injector
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.ToggleSettingA
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class VoiceDataChangeImpl internal constructor(
  private val appStore: AppStore = injector.appStore(),
  private val backupRepo: PianoBackupRepository = injector.pianoBackupRepository()
) : FlagHandler {

    override fun handleFlag(voiceData: VoiceCategory, gem: Boolean): Completable {
        return Completable.defer { applyVoiceDataChange(voiceData, gem) }
    }

    private fun applyVoiceDataChange(
        voiceData: VoiceCategory,
        gem: Boolean
    ): Completable {
        // Checked at subscription, since handleFlag defers this call; with the setting off,
        // neither the store nor the backup changes.
        if (appStore.state.spec.toggleSettingA == ToggleSettingA.No) {
            return Completable.complete()
        }
        val apv = voiceData.apv
        // concat starts the backup step only after the store update completes, and an error in the
        // store update skips the backup.
        return Completable.concat(
          listOf(
            updateVoiceSetting(apv),
            updateBackupSetting(gem, apv)
          )
        )
    }

    private fun updateVoiceSetting(apv: Boolean) =
      appStore.dispatchUpdate { it.piano.apv.value = apv }

    private fun updateBackupSetting(
        gem: Boolean,
        apv: Boolean
    ): Completable {
        // Deferred because listOf builds this Completable before the store update runs; the piano
        // is read only when concat reaches this step.
        return Completable.defer {
            if (gem.not()) return@defer Completable.complete()
            // Without a current piano there is no id to update, so the step completes.
            val p = appStore.state.piano.piano ?: return@defer Completable.complete()
            // A piano without isGrandExpressionModeling keeps its backup record untouched, even
            // when gem is true.
            if (p.isGrandExpressionModeling.not()) return@defer Completable.complete()
            backupRepo.update(p.id) { it.isGrandExpressionModeling = apv }
        }
    }
}
