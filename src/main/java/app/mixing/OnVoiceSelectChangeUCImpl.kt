/*
 * Handles voice selections from the MIDI control surface. Each event is a pair: the first value is
 * a part id, and the second is passed to voiceRepo.removeData to get a voice. When that voice
 * differs from the part's current voice, the chain does four things in order. It calls observeAll
 * if the mode steps include VoiceSelectItemInformation, sets the part's voice, moves category
 * browsing to the voice's main and sub category, and adds VoiceMain if PianoMain is in the steps.
 * concatMap handles events one at a time, and each step is deferred, so it reads the state the
 * previous step left.
 */
package app.mixing

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.entity2.Voice
import app.entity2.VoiceCategory
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SongDataSource
import app.state.KeyboardPart
import app.midi.parameter.spPartFromId
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

class OnVoiceSelectChangeUCImpl(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.store,
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC,
    private val changePartVoiceAndReversalUC: ChangePartVoiceUseCase = InjectorHolder.injector.changePartVoiceAndReversalUC,
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepo,
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor,
    private val changeVoiceGroupWithoutChangeAppModeSS: ChangeVoiceGroupWithoutChangeAppModeSS2 = InjectorHolder.injector.changeVoiceGroupSS,
    private val changeMainCategoryVoiceSubCategoryUC: ChangeMainCategoryVoiceSubCategoryUC = InjectorHolder.injector.changeMainCategoryVoiceSubCategoryUC
) : OnVoiceSelectChangeUC {
    private val disposables = CompositeDisposable()

    init {
        instrument
            .onVoiceSelectChange
            .concatMap { value ->
                voiceRepo
                    .removeData(value.second)
                    .flatMapCompletable { voice ->
                        if (voice == store.state.part.voiceOf(KeyboardPart.Parts.spPartFromId(value.first))) {
                            Completable.complete()
                        } else {
                            // The order matters. changeToVoiceMain reads the mode steps only after
                            // the mode change and the voice change have both run.
                            backToAppModeDeferred()
                                .andThen(changePartVoiceAndReversal(KeyboardPart.Parts.spPartFromId(value.first), voice))
                                .andThen(changeToVoiceMain())
                        }
                    }
                    .enhanceCompletable("onVoiceSelectChangeUC value $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Syncs category browsing only when three checks pass: the part is the one the voice state
     * shows, the mode steps include VoiceSelectDetail, and the category is not VoiceCategoryAll.
     * If any check fails, it completes with no change.
     */
    private fun changePartVoiceDeferred(
        part: KeyboardPart,
        voice: Voice
    ): Completable {
        return Completable.defer {
            // All checks work on one snapshot of the state
            val state = store.state
            // The main category is set before the sub category, because changeMainCategoryIndex
            // reads subCategories as the main category change left them.
            when {
                part != state.voice.part -> Completable.complete()
                !state.appMode.steps.hasStepInSegment(AppMode.VoiceSelectDetail) -> Completable.complete()
                state.voice.category == VoiceCategory.VoiceCategoryAll -> Completable.complete()
                else -> changeVoiceGroupIndex(voice).andThen(changeMainCategoryIndex(voice))
            }
        }
    }

    private fun changeVoiceGroupIndex(voice: Voice): Completable {
        return Completable.defer {
            // A mainCategoryId that is missing from mainCategories gives -1 and changes nothing. A
            // match at position 2 calls changeToMainCategory(2).
            val index = store.state.voice.mainCategories.indexOfFirst { it.id == voice.mainCategoryId }
            if (index < 0) {
                Completable.complete()
            } else {
                changeVoiceGroupWithoutChangeAppModeSS.changeToMainCategory(index.toLong())
            }
        }
    }

    private fun changeMainCategoryIndex(voice: Voice): Completable {
        return Completable.defer {
            // The same lookup, made in subCategories by subCategoryId. A missing id leaves the sub
            // category as it is.
            val index = store.state.voice.subCategories.indexOfFirst { it.id == voice.subCategoryId }
            if (index < 0) {
                Completable.complete()
            } else {
                changeMainCategoryVoiceSubCategoryUC.changeCategoryAt(index.toLong())
            }
        }
    }

    private fun changePartVoiceAndReversal(part: KeyboardPart, voice: Voice): Completable {
        // The category sync starts only after checkAndChange completes, so its checks see the new
        // voice.
        return changePartVoiceAndReversalUC
            .checkAndChange(voice.id, part, true)
            .andThen(changePartVoiceDeferred(part, voice))
    }

    private fun backToAppModeDeferred(): Completable {
        return Completable.defer {
            // Outside VoiceSelectItemInformation there is no mode call, and the chain goes
            // straight on to the voice change.
            if (!store.state.appMode.steps.hasStepInSegment(AppMode.VoiceSelectItemInformation)) {
                Completable.complete()
            } else {
                changeAppModeUC.observeAll()
            }
        }
    }

    private fun changeToVoiceMain(): Completable {
        return Completable.defer {
            // VoiceMain is added only when the steps include PianoMain. In any other mode, the
            // voice change keeps the current mode.
            if (!store.state.appMode.steps.hasStepInSegment(AppMode.PianoMain)) {
                Completable.complete()
            } else {
                changeAppModeUC.observeAdded(AppMode.VoiceMain)
            }
        }
    }
}
