/*
 * Applies a voice's damper resonance value to the piano state and, in some cases, to the piano
 * backup. applyFlag does nothing when the spec's blinkFlag is No. Otherwise it takes
 * voiceData.damperResonance as the id, writes it to the store, and then runs the backup step. The
 * two steps run in sequence, and the backup step reads the store only after the first step has
 * finished.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.injector as getInjector
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.BlinkFlag
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class VoiceBackupSync(
        val store: AppStore = getInjector().appStore,
        val pianoBackupRepo: PianoBackupRepository = getInjector().pianoBackupRepository
) : FlagApplier {
    override fun applyFlag(
            voiceData: VoiceCategory,
            flag: Boolean
    ): Completable {
        // Deferred, so the blinkFlag and piano state are read at subscription time.
        return Completable.defer { backupVoiceDefer(this, voiceData, flag) }
    }

    companion object {
        private fun backupVoiceDefer(voiceBackup: VoiceBackupSync, voiceData: VoiceCategory, flag: Boolean): CompletableSource {
            return if (voiceBackup.store.state.spec.blinkFlag == BlinkFlag.No) Completable.complete() else {
                val id = voiceData.damperResonance
                // Because of concat, syncPiano is subscribed only after syncVoice completes. If
                // syncVoice errors, syncPiano never runs.
                Completable.concat(listOf(
                        voiceBackup.syncVoice(id),
                        voiceBackup.syncPiano(id, flag)
                ))
            }
        }

        // The backup is only updated when the flag is set and the current piano is a VRM one.
        private fun backupPianoDefer(flag: Boolean, voiceBackup: VoiceBackupSync, id: Long): CompletableSource {
            return if (!flag) Completable.complete() else {
                val piano = voiceBackup.store.state.piano.piano
                when {
                    piano == null -> Completable.complete()
                    // Only the record for the current piano's id is changed, and only its
                    // vrmDamperResonance field is set.
                    piano.isVRM -> voiceBackup.pianoBackupRepo.update(piano.id) { it.vrmDamperResonance = id }
                    else -> Completable.complete()
                }
            }
        }
    }

    /**
     * Sets the store's piano damperResonance value to the given id, with no check on the
     * blinkFlag.
     */
    fun syncVoice(id: Long) = dispatchUpdate(store) {
        it.piano.damperResonance.value = id
    }

    /**
     * Deferred so that backupPianoDefer reads the piano from the store after any earlier store
     * update in the same chain.
     */
    fun syncPiano(id: Long, flag: Boolean): Completable {
        return Completable.defer { backupPianoDefer(flag, this, id) }
    }
}
