/*
 * Applies a registration's voice to one keyboard part. The voice number for that part is found
 * first, then the voice data is assigned to the part. For the main part only, the matching piano
 * is also selected, and its per-key tune and volume are restored from the piano backup. These
 * steps run in that order through andThen. If no voice number is found, the result finishes with
 * nothing changed.
 */
package app.registration

import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.model3.PBPart
import app.model3.RegistVoiceCategory as VoiceCategory
import app.rx.enhanceCompletable
import app.settings7.FilterToggle
import app.settings7.LoopToggle
import app.source.SongDataSource
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicError
import usecase.ChangeKeySettingTuneUseCase
import usecase.ChangeKeySettingVolumeUseCase
import io.reactivex.Completable

class RegistrationLoadVoiceSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepository(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository(),
    private val keyTuneUC: ChangeKeySettingTuneUseCase = InjectorHolder.injector.keyTuneUseCase(),
    private val keyVolumeUC: ChangeKeySettingVolumeUseCase = InjectorHolder.injector.keyVolumeUseCase()
) : PairHandler {

    override fun handlePair(voiceData: VoiceCategory, part: PBPart): Completable {
        // The work is deferred, so the part is resolved and the state is read only on
        // subscription. A LogicError thrown while building the chain is emitted as an error of the
        // returned Completable.
        return enhanceCompletable(Completable.defer { loadVoice(part, voiceData) }, "RegistrationLoadVoiceIDSS.load")
    }

    @Throws(LogicError::class)
    private fun loadVoice(
        part: PBPart,
        voiceData: VoiceCategory
    ): Completable {
        val keyboardPart = KeyboardPart.fromPart(part)

        // A null result skips all three steps below.
        val voiceNumber = voiceData.findVoiceNumber(keyboardPart, store.state.spec)

        return if (voiceNumber != null) {
            // All three methods are called here while the chain is built. So setEachKey's checks
            // read the state before setVoice and selectPiano have applied their updates. Only the
            // returned Completables run in sequence.
            setVoice(voiceNumber, keyboardPart).andThen(selectPiano(voiceNumber, keyboardPart)).andThen(setEachKey(voiceNumber, keyboardPart))
        } else {
            Completable.complete()
        }
    }

    private fun setEachKey(voiceNumber: Long, keyboardPart: KeyboardPart): Completable {
        return if (keyboardPart == KeyboardPart.KeyboardMain) {
            // Key settings are restored only for voice numbers found among the selectable pianos.
            if (!store.state.piano.selectablePianos.any { it.id == voiceNumber }){
                return Completable.complete()
            }

            // Restoring needs both loop and filter support. Tune is applied before volume.
            if (
                store.state.spec.loopToggle == LoopToggle.Yes &&
                store.state.spec.filterToggle == FilterToggle.Yes
            ) {
                pianoBackupRepo.state(voiceNumber)
                    .flatMapCompletable {
                        keyTuneUC.execute(it.keyTune)
                            .andThen(keyVolumeUC.execute(it.keyVolume))
                    }
            } else {
                Completable.complete()
            }
        } else {
            Completable.complete()
        }

    }

    private fun selectPiano(voiceNumber: Long, keyboardPart: KeyboardPart): Completable {
        return if (keyboardPart == KeyboardPart.KeyboardMain) {
            dispatchUpdate(store) { state ->
                val voiceValue = state.piano.selectablePianos
                    .firstOrNull { it.id == voiceNumber }
                // If no selectable piano has this id, setPiano is given null.
                state.piano.setPiano(voiceValue)
            }
        } else {
            Completable.complete()
        }
    }

    private fun setVoice(voiceNumber: Long, keyboardPart: KeyboardPart): Completable {
        // An empty Optional from the repository assigns null to the part.
        return voiceRepo.getDataById(voiceNumber)
            .flatMapCompletable {
                dispatchUpdate(store) { state ->
                    state.part.assignVoice(keyboardPart, it.orElse(null))
                }
            }
    }
}
