/*
 * Applies voice-index changes reported by the MIDI control surface for a keyboard part. Each
 * emission runs one chain: leave the item-information step if it is open, apply the voice through
 * ChangePartVoiceUseCase, then request VoiceMain when PianoMain is among the mode steps. On the
 * voice-select detail screen for the selected part, the chain also moves to the voice's main
 * category and subcategory.
 */
package app.mixing

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.entity2.Voice
import app.entity2.VoiceCategory
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SongDataSource as VoiceRepository
import app.state.KeyboardPart
import app.state.hasStepInSegment as hasStep
import app.store.AppStore
import app.dialog.MidiControlSurface
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

class ChangeVoiceOnIndexUCImpl(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables(),
    private val changePartVoiceAndReversalUC: ChangePartVoiceUseCase = InjectorHolder.injector.changePartVoiceUseCase(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    private val voiceRepo: VoiceRepository = InjectorHolder.injector.voiceRepository(),
    private val changeVoiceGroupWithoutChangeAppModeSS: ChangeVoiceGroupWithoutChangeAppModeSS2 = InjectorHolder.injector.changeVoiceGroupWithoutChangeAppModeSS(),
    private val changeMainCategoryVoiceSubCategoryUC: ChangeMainCategoryVoiceSubCategoryUC = InjectorHolder.injector.changeMainCategoryVoiceSubCategoryUC()
) : ChangeVoiceOnIndexUC {
    private val disposables = CompositeDisposable()

    init {
        // concatMap finishes one chain before it starts the next, so the mode and category steps
        // of two quick index changes never interleave.
        instrument.observePartVoiceIndex().concatMap {
            val change = backToPreviousAppMode()
                .andThen(changePartVoiceAndReversal(it.part, it.value))
                .andThen(changeToMainVoiceMode())

            change.enhanceCompletable("onVoiceIndexChangeUC $it")
                .applyBravaLor(bravaLor).toObservable<Any>()
        }.subscribe().addTo(disposables)
    }

    private fun changePartVoiceAndReversal(part: KeyboardPart, voiceId: Long): Completable {
        // changePartVoice is deferred, so its selected-part and category checks read state only
        // after checkAndChange has completed.
        return changePartVoiceAndReversalUC.checkAndChange(voiceId, part, true).andThen(
            changePartVoice(part, voiceId)
        )
    }

    private fun backToPreviousAppMode(): Completable {
        // Deferred so the steps are read when this stage runs, not when concatMap builds the
        // chain.
        return Completable.defer {
            val state = store.currentState()

            if (!state.appMode.steps().hasStep(AppMode.VoiceSelectItemInformation)) {
                return@defer Completable.complete()
            }

            changeAppModeUC.back()
        }
    }

    private fun changeToMainVoiceMode(): Completable {
        return Completable.defer {
            val state = store.currentState()

            // Reads the steps as the back and voice-change stages before it left them.
            if (!state.appMode.steps().hasStep(AppMode.PianoMain)) {
                return@defer Completable.complete()
            }

            changeAppModeUC.observeAdded(AppMode.VoiceMain)
        }
    }

    private fun changePartVoice(part: KeyboardPart, voiceId: Long): Completable {
        return Completable.defer {
            val state = store.currentState()
            // Category sync is skipped unless the changed part is the selected one, the detail
            // step is open and the category is not VoiceCategoryAll.
            if (part != state.voice.selectedPart()) {
                return@defer Completable.complete()
            }

            if (!state.appMode.steps().hasStep(AppMode.VoiceSelectDetail)) {
                return@defer Completable.complete()
            }

            if (state.voice.category == VoiceCategory.VoiceCategoryAll) {
                return@defer Completable.complete()
            }

            voiceRepo.getDataById(voiceId).flatMapCompletable {
                changeVoiceGroupByIndex(it.get()).andThen(changeMainCategoryByIndex(it.get()))
            }
        }
    }

    private fun changeVoiceGroupByIndex(voice: Voice): Completable {
        return Completable.defer {
            val state = store.currentState()

            // Uses the position in the state's list, not the id. For ids [3, 7, 9] and
            // mainCategoryId 7 the index is 1, so changeToMainCategory(1L) runs. A missing id
            // gives -1 and nothing changes.
            val index = state.voice.mainCategories().indexOfFirst {
                it.id == voice.mainCategoryId
            }

            if (index < 0) {
                return@defer Completable.complete()
            }

            changeVoiceGroupWithoutChangeAppModeSS.changeToMainCategory(index.toLong())
        }
    }

    private fun changeMainCategoryByIndex(voice: Voice): Completable {
        return Completable.defer {
            val state = store.currentState()

            // Read after the main-category change completes, so this is the subcategory list that
            // is in state at that point.
            val index = state.voice.subCategories().indexOfFirst {
                it.id == voice.subCategoryId
            }

            if (index < 0) {
                return@defer Completable.complete()
            }

            changeMainCategoryVoiceSubCategoryUC.changeCategoryAt(index.toLong())
        }
    }

}
