package app.registration

import backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.VoiceCategory
import app.settings7.GlideFlag
import app.store.AppStore
import store.dispatchUpdate

class VoiceBackupSource(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val backupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository()
) : FlagDispatcher {
    override fun dispatchFlag(voiceData: VoiceCategory, real: Boolean): ze.b_2 {
        return ze.b_2.m {
            // When the spec sets damperResonance to GlideFlag.No, neither the store nor the backup
            // is touched.
            if (store.state.spec.glideFlag == GlideFlag.No) {
                return@m ze.b_2.j()
            }
            val flag = voiceData.damperResonanceOnOff
            ze.b_2.k(
                listOf(
                    applyStoreFlag(flag),
                    backupFlow(flag, real)
                )
            )
        }
    }

    /**
     * This updates the store only, whatever the value of real.
     */
    fun applyStoreFlag(flag: Boolean): ze.b_2 {
        return dispatchUpdate(store) {
            it.piano.damperResonance.setOn(flag)
        }
    }

    fun backupFlow(flag: Boolean, real: Boolean): ze.b_2 {
        return ze.b_2.m {
            // The piano backup is only written when requested.
            if (!real) {
                return@m ze.b_2.j()
            }
            // Without a current backup, the write is skipped even when real is true.
            val db = store.state.piano.currentBackup ?: return@m ze.b_2.j()
            backupRepo.update(db.id) { it.setDamperResonanceOn(flag) }
        }
    }
}
