package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.BrightnessSupport
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Loads the registration's brightness into the piano state and, when the flag asks for it, into
 * the current piano's backup. Nothing is loaded while the spec has no brightness.
 */
class RegistrationBrightnessLoader(
    private val store: AppStore = InjectorHolder.injector.store,
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo
) : FlagReader {
    override fun readFlag(category: VoiceCategory, flag: Boolean): Completable =
        Completable.defer {
            if (store.state.spec.brightnessSupport != BrightnessSupport.Yes) Completable.complete()
            else Completable.concat(
                listOf(
                    store.dispatchUpdate { it.piano.brightness.value = category.brightness },
                    updateBackup(category.brightness, flag)
                )
            )
        }

    private fun updateBackup(brightness: Long, flag: Boolean): Completable {
        if (!flag) return Completable.complete()
        val piano = store.state.piano.piano ?: return Completable.complete()
        return pianoBackupRepo.update(piano.id) { it.brightness = brightness }
    }
}
