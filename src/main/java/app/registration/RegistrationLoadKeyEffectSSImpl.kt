/*
 * Loads the damper-noise setting from a registration's voice category into the store. When the
 * magic flag is set, it also writes the setting into the backup of the selected piano. All of the
 * work waits until subscription, and nothing happens on devices without noise-gate support. The
 * store update always finishes before the backup update begins, because concat runs them in order.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.NoiseGateFlag
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * 鍵盤エフェクト（ダンパーノイズ）をレジストレーションから読み込む処理。
 */
class RegistrationLoadKeyEffectSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository()
) : FlagSubscriber {

    override fun onFlag(voiceData: VoiceCategory, magicFlag: Boolean): Completable {
        // Deferring means the spec flag and the store state are read when the Completable is
        // subscribed, not when onFlag is called.
        return Completable.defer { deferLoadKeyEffects(voiceData, magicFlag) }
    }

    // ここから非同期
    private fun deferLoadKeyEffects(data: VoiceCategory, magicFlag: Boolean): Completable {
        // ノイズゲート対応していなければ何もしない
        if (store.state.spec.noiseGateFlag == NoiseGateFlag.No) return Completable.complete()

        val damperNoiseValue = data.damperNoise
        return Completable.concat(listOf(
            deferLoadDamperNoise(damperNoiseValue),
            deferLoadPianoBackup(magicFlag, damperNoiseValue)
        ))
    }

    private fun deferLoadDamperNoise(damperNoise: Boolean) = dispatchUpdate(store) {
        it.piano.damperNoise.value = damperNoise
    }

    private fun deferLoadPianoBackup(magicFlag: Boolean, damperNoise: Boolean): Completable = Completable.defer {
        // マジックフラグがfalseなら何もしない
        if (!magicFlag) return@defer Completable.complete()

        // If no piano is selected, or the selected piano is not VRM, the Completable finishes
        // without touching the backup.
        val selectedPiano = store.state.piano.piano ?: return@defer Completable.complete()
        // VRMがselectedじゃないなら何もしない
        if (!selectedPiano.isVRM) return@defer Completable.complete()

        pianoBackupRepo.update(selectedPiano.id) { it.isDamperNoiceOn = damperNoise }
    }
}
