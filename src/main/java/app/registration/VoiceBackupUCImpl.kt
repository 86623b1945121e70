/*
 * Applies a voice category's aliquotResonance to the piano state and, when enabled, to the current
 * piano's backup. changeFlag does nothing while duplexScaleMode is No. Otherwise the state update
 * runs first, and the backup update starts only after it completes.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.DuplexScaleMode
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class VoiceBackupUCImpl(
    val store: AppStore = InjectorHolder.injector.appStore,
    val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository
): FlagChanger{

    override fun changeFlag(voiceData: VoiceCategory, enabled: Boolean): Completable {


        return Completable.defer {

            if(store.state.spec.duplexScaleMode == DuplexScaleMode.No) {
                return@defer Completable.complete()
            }

            // The id is written to state whatever enabled is; enabled only controls the backup
            // write.
            val voiceId = voiceData.aliquotResonance

            Completable.concat(
                listOf(
                    selectVoiceId(voiceId),
                    updatePianoBackup(voiceId, enabled)
                )
            )
        }
    }

    fun selectVoiceId(voiceId: Long): Completable =
        store.dispatchUpdate { state ->
            state.piano.aliquotResonance.value = voiceId
        }


    fun updatePianoBackup(
        voiceId: Long,
        enabled: Boolean
    ): Completable {

        // Deferred so that the enabled flag and the current piano are read when this step runs,
        // after selectVoiceId has finished.
        return Completable.defer {

            // 無効の場合は更新しない
            if(! enabled) {
                return@defer Completable.complete()
            }

            val piano = store.state.piano.piano

            if(piano == null) {
                // 現在のピアノが選択されていない
                return@defer Completable.complete()
            }

            // 現在のピアノが VRM でない場合は対象外なので、更新しない

            if(! piano.isVRM) {
                return@defer Completable.complete()
            }

            // Reached only for a selected VRM piano; the backup stored under that piano's id gets
            // the new vrmAliquoteResonance.
            pianoBackupRepo.update(piano.id) {
                it.vrmAliquoteResonance = voiceId
            }

        }
    }
}
