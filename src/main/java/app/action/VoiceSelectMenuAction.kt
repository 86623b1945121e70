/*
 * Handles entry to and exit from the voice select menu. Entry looks up the currently selected
 * voice and, if one is found, reloads the main category list into the store. It then selects, by
 * index, the group and the sub-category that hold that voice. Exit shows the direct-select
 * message. Each step reads the store's state only when it runs, after the previous step has
 * completed.
 */
package app.action

import app.backup.ShowDirectSelectMessageSS
import app.di.InjectorHolder
import app.entity2.Voice
import app.mixing.ChangeMainCategoryVoiceSubCategoryUC
import app.mixing.ChangeVoiceGroupWithoutChangeAppModeSS2
import app.rx.enhanceCompletable
import app.source.ListProvider
import app.model3.VoiceSelectMenu
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * 音色選択メニューの開始と終了の時の処理
 */
class VoiceSelectMenuAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeVoiceGroupWithoutChangeAppModeSS: ChangeVoiceGroupWithoutChangeAppModeSS2 = InjectorHolder.injector.changeVoiceGroupWithoutChangeAppModeSS(),
    private val changeMainCategoryVoiceSubCategoryUC: ChangeMainCategoryVoiceSubCategoryUC = InjectorHolder.injector.changeMainCategoryVoiceSubCategoryUC(),
    private val voiceMainCategoryRepo: ListProvider = InjectorHolder.injector.voiceMainCategoryRepo(),
    private val showDirectSelectMessageSS: ShowDirectSelectMessageSS = InjectorHolder.injector.showDirectSelectMessageSS()
) : VoiceSelectMenu {

    override fun enter(): Completable {
        // defer delays the state lookup until subscription, so a missing voice completes the chain
        // without any step running.
        return Completable.defer {
            enterVoiceSelect()
        }
            .enhanceCompletable("EnterExitVoiceSelectMenuSS entry")
    }

    override fun exit(): Completable {
        return showDirectSelectMessageSS.show()
            .enhanceCompletable("EnterExitVoiceSelectMenuSS didEnter")
    }

    /**
     * Wrapping this in defer stops selectVoiceGroup from reading state while enterVoiceSelect is
     * still assembling the chain, which happens before showSelectMessage has run.
     */
    private fun selectGroupIndex(currentVoice: Voice): Completable {
        return Completable.defer {
            selectVoiceGroup(currentVoice)
        }
    }


    private fun selectVoiceGroup(currentVoice: Voice): Completable {
        val state = store.currentState()
        val groupIds = state.voice
            .mainCategories()
            .map { it.id }

        // Example: with main category ids [a, b, c] and a voice in c, the index is 2 and
        // changeToMainCategory(2L) is called. An id that is not in the list gives -1, which is
        // passed on as -1L.
        val groupIndex = groupIds.indexOf(currentVoice.mainCategoryId)

        return changeVoiceGroupWithoutChangeAppModeSS.changeToMainCategory(groupIndex.toLong())
    }

    private fun selectCategoryIndex(currentVoice: Voice): Completable {
        return Completable.defer {
            selectVoiceCategory(currentVoice)
        }
    }


    private fun selectVoiceCategory(currentVoice: Voice): Completable {
        val state = store.currentState()
        val categoryIds = state.voice
            .subCategories()
            .map { it.id }

        // The same index lookup is done over sub-category ids, and an absent subCategoryId
        // likewise yields -1.
        val categoryIndex = categoryIds.indexOf(
            currentVoice.subCategoryId
        )

        return changeMainCategoryVoiceSubCategoryUC.changeCategoryAt(categoryIndex.toLong())
    }

    private fun enterVoiceSelect(): Completable {
        val state = store.currentState()

        // If no voice matches the selected id there is nothing to select, so entry completes
        // immediately.
        val currentVoice = state.part.findVoice(
            state.voice.selectedVoiceId()
        ) ?: return Completable.complete()


        return showSelectMessage()
            .andThen(
                selectGroupIndex(currentVoice)
            )
            .andThen(
                selectCategoryIndex(currentVoice)
            )
    }


    private fun showSelectMessage(): Completable {
        // Replaces the main categories with the repository list for the connected model type and
        // the selected voice, copied into a mutable list.
        return store.dispatchUpdate {
            it.voice.setMainCategories(
                voiceMainCategoryRepo.listItems(
                    it.connection.modelType(),
                    it.voice.selectedVoiceId()
                ).toMutableList()
            )
        }
    }
}
