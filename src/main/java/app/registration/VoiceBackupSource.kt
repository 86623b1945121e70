/*
 * Applies a voice category's damper resonance flag, unless the spec's glideFlag is No. The flag is
 * written first into the app store, then, when real is set and a current piano exists, into that
 * piano's backup record. Both steps are deferred, so store state is read only at subscription, and
 * concat starts the backup write only after the store update completes.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.GlideFlag
import app.store.AppStore
import app.store.dispatchUpdate

class VoiceBackupSource(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val backupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository()
) : FlagDispatcher {
    override fun dispatchFlag(voiceData: VoiceCategory, real: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            if (store.state.spec.glideFlag == GlideFlag.No) {
                return@defer io.reactivex.Completable.complete()
            }
            val flag = voiceData.damperResonanceOnOff
            io.reactivex.Completable.concat(
                listOf(
                    applyStoreFlag(flag),
                    backupFlow(flag, real)
                )
            )
        }
    }

    fun applyStoreFlag(flag: Boolean): io.reactivex.Completable {
        return dispatchUpdate(store) {
            it.piano.damperResonanceOnOff.value = flag
        }
    }

    fun backupFlow(flag: Boolean, real: Boolean): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            // The piano backup is only written when requested.
            if (!real) {
                return@defer io.reactivex.Completable.complete()
            }
            // With no current piano there is no record to write, so the flow completes without
            // error.
            val db = store.state.piano.currentPiano ?: return@defer io.reactivex.Completable.complete()
            backupRepo.update(db.id) { it.isDamperResonanceOn = flag }
        }
    }
}
