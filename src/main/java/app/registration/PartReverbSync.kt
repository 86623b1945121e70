/*
 * Applies one part's reverb depth from a registration voice category to app state and, when
 * requested, to the current piano's backup. Everything runs inside Completable.defer, so the spec,
 * state and piano are read when the caller subscribes, not when handleOption is called.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.PBPart
import app.model3.RegistVoiceCategory as VoiceCategory
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class PartReverbSync(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.get().pianoBackupRepository(),
) : OptionHandler {
    override fun handleOption(
        voiceData: VoiceCategory,
        pbPart: PBPart,
        updateBackup: Boolean
    ): Completable = Completable.defer {
        val pbaPart = KeyboardPart.from(pbPart)

        // パートが利用できない場合は何もしない
        try {
            // Any throwable from the availability check is swallowed and the whole call completes
            // with no change, so an unavailable part is a silent no-op rather than an error.
            pbaPart.checkAvailable(store.state.spec)
        } catch (e: Throwable) {
            return@defer Completable.complete()
        }

        // The first entry whose key equals the PBPart wins; if none matches, the call fails with a
        // logic error before either update starts.
        val setting = voiceData.reverbDepths.firstOrNull { it.key == pbPart }
            ?: return@defer Completable.error(LogicErrors.create("指定されたパートの ReverbDepth 情報がありません"))

        val reverbDepth = setting.value
        // Merge completes once both branches complete and fails if either fails. Example: depth 40
        // for KeyboardMain with updateBackup true sets the part's depth to 40 and writes
        // reverbDepth 40 to a non-VRM piano's backup.
        Completable.merge(
            listOf(
                deferStore(reverbDepth = reverbDepth, pbaPart = pbaPart),
                deferPianoBackup(
                    reverbDepth = reverbDepth,
                    updateBackup = updateBackup,
                    pbaPart = pbaPart
                )
            )
        )
    }

    private fun deferPianoBackup(
        reverbDepth: Long,
        updateBackup: Boolean,
        pbaPart: KeyboardPart,
    ): Completable {
        return Completable.defer {
            return@defer deferReverbDepth(
                updateBackup = updateBackup,
                pbaPart = pbaPart,
                reverbDepth = reverbDepth
            )
        }
    }

    private fun deferReverbDepth(
        updateBackup: Boolean,
        pbaPart: KeyboardPart,
        reverbDepth: Long
    ): Completable {
        if (!updateBackup) return Completable.complete()
        if (pbaPart != KeyboardPart.KeyboardMain) return Completable.complete()

        val piano = store.state.piano.piano ?: return Completable.complete()

        if (piano.isVRM) return Completable.complete()

        return pianoBackupRepo.update(piano.id) { it.reverbDepth = reverbDepth }
    }

    private fun deferStore(
        reverbDepth: Long,
        pbaPart: KeyboardPart
    ): Completable =
        store.dispatchUpdate { state ->
            state.part.setReverbDepth(pbaPart, reverbDepth)
        }
}
