/*
 * Selects a voice group in the store without changing the app mode, then does that group's
 * follow-up work. A main category, chosen by index or passed directly, loads its sub-category
 * list. The all-voices group reloads voices from the repository, sorts them by title and clears
 * the sub-category selection. Each step is a Completable that runs in sequence after the selected
 * group has been written.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.Voice
import app.entity2.VoiceCategory as VoiceGroup
import app.rx.enhanceCompletable
import app.state.Language
import app.source.SongDataSource
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.Single

class ChangeVoiceGroupWithoutChangeAppModeSS2(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeVoiceGroupMainCategoriesSS: ResetSource = InjectorHolder.injector.changeVoiceGroupMainCategoriesSS(),
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepo()
) : ChangeVoiceGroupWithoutChangeAppModeSS {

    override fun changeToMainCategory(index: Long): Completable {
        return Completable.defer {
            val categories = store.currentState().voice.mainCategories
            // The index is narrowed to Int. An index outside mainCategories throws inside defer,
            // so the Completable ends with an error.
            val category = categories[index.toInt()]
            change(VoiceGroup.MainCategory.of(category))
                .enhanceCompletable("ChangeVoiceGroupWithoutChangeAppModeSS.changeToMainCategory $index")
        }
    }

    override fun change(group: VoiceGroup): Completable {
        return dispatchUpdate(store) { it.voice.selectedGroup = group }.andThen(changeGroup(group))
            .enhanceCompletable("ChangeVoiceGroupWithoutChangeAppModeSS.change $group")
    }

    private fun changeGroup(group: VoiceGroup): Completable {
        return when (group) {
            is VoiceGroup.MainCategory -> changeVoiceGroupMainCategoriesSS.loadSubCategoryList(group.value)
            VoiceGroup.VoiceCategoryAll -> switchKeyboardSide()
        }
    }

    private fun switchKeyboardSide(): Completable {
        return Completable.defer {
            val current = store.currentState().voice.selectedPart
            // Traced: with KeyboardLeft selected, new is true and setDataEnabled gets false; with
            // any other part it gets true.
            val new = current == KeyboardPart.KeyboardLeft
            (voiceRepo.setDataEnabled(!new) as Single<List<Voice>>)
                .flatMapCompletable { voice ->
                    val language = store.currentState().utility.language.value as Language
                    // The language is read when the voices arrive, not when the call is made.
                    val sortedVoice = voice.sortedBy { voice -> voice.getTitle(language) }
                    setVoiceGroups(sortedVoice)
                        .andThen(clearVoiceGroups())
                }
        }
    }

    private fun clearVoiceGroups(): Completable {
        return dispatchUpdate(store) {
            it.voice.selectedSubCategory = null
            it.voice.subCategories = ArrayList()
        }
    }

    private fun setVoiceGroups(voice: List<Voice>): Completable {
        return dispatchUpdate(store) { it.voice.voices = voice.toMutableList() }
    }
}
