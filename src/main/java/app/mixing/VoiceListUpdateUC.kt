/*
 * Rebuilds the voice list shown for a main category. The subcategories for the current instrument
 * type are read synchronously and stored, and the selected subcategory is cleared. If there are no
 * subcategories, the whole main category's voices are loaded. Otherwise a subcategory is chosen
 * from the voice on the selected part, and only that subcategory's voices are stored.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.Voice
import app.entity2.VoiceMainCategory
import app.entity2.VoiceSubCategory
import app.source.ItemProvider
import app.source.SongDataSource
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

internal class VoiceListUpdateUC(
        private val store: AppStore = InjectorHolder.injector.appStore(),
        private val voiceSubCategoryRepo: ItemProvider = InjectorHolder.injector.itemProvider(),
        private val voiceRepo: SongDataSource = InjectorHolder.injector.songDataSource(),
        private val voiceList: VoiceList = InjectorHolder.injector.voiceList()
) : ResetSource {

    override fun loadSubCategoryList(mainCategory: VoiceMainCategory): Completable {
        // defer makes the store reads and writes in loadVoiceListFor happen at subscription, not
        // when this method is called.
        return Completable.defer {
            return@defer loadVoiceListFor(mainCategory)
        }
    }

    private fun loadVoiceListFor(mainCategory: VoiceMainCategory): CompletableSource {
        // repository から同期的にアクセスしている
        val subCategoryList = with(store.currentState()) {
            voiceSubCategoryRepo.provideItems(mainCategory, this.connection.instrumentType)
        }

        // The old selection is cleared before any branch runs, so no selected subcategory remains
        // that belongs to a different main category.
        store.update {
            it.voice.selectedSubCategory = null

            it.voice.voiceSubCategories = subCategoryList.toMutableList()
        }

        // An empty subcategory list means the main category is listed directly, with
        // selectedSubCategory left null.
        if (subCategoryList.isEmpty()) {
            return updateVoiceListFromRepo(mainCategory)
        } else {
            return updateVoiceListWithSubCategory(mainCategory, subCategoryList)
        }
    }

    /**
     * 現在選択中の音色の subCategory を返す。main カテゴリーが違う場合は先頭の subCategory を返す。
     */
    private fun selectCurrentSubCategory(mainCategory: VoiceMainCategory, subCategoryList: List<VoiceSubCategory>): Single<VoiceSubCategory> {
        val grandSettings = store.currentState()
        val currentVoice = grandSettings.part.getVoiceOf(grandSettings.voice.selectedPart())
        if (currentVoice != null) {
            return voiceRepo.getDataById(currentVoice.id).map { input ->
                val mainCategoryId = input.get().mainCategoryId
                if (mainCategoryId != mainCategory.id) {
                    // Index 0 is reached only from the non-empty branch of loadVoiceListFor.
                    subCategoryList[0]
                } else {
                    val inputSubCategoryId = input.get().subCategoryId

                    // When the main category matches, the voice's own subcategory must be in the
                    // list, or the Single fails with a logic error.
                    subCategoryList.find { subCategory ->
                        subCategory.id == inputSubCategoryId
                    }
                            ?: throw LogicErrors.createLogicError("main カテゴリーが一致するのに sub カテゴリが一致しないのはデータとしておかしい")
                }
            }
        } else {
            // The selected part must already hold a voice, or the whole load fails.
            return Single.error(LogicErrors.createLogicError("Voice Select 時に処理対象パートに対してボイスが何もアサインされていない、という状況はありえない。"))
        }
    }

    private fun updateVoiceListWithSubCategory(mainCategory: VoiceMainCategory, subCategoryList: List<VoiceSubCategory>): Completable {
        return selectCurrentSubCategory(mainCategory, subCategoryList).flatMap { input ->
            store.update {
                // The chosen subcategory is stored before its voices are fetched.
                it.voice.selectedSubCategory = input
            }
            voiceList.voicesOf(mainCategory = mainCategory, subCategory = input)
        }.flatMapCompletable { input ->
            updateVoiceListFromList(input)
        }
    }

    private fun updateVoiceListFromList(voiceList: List<Voice>): Completable {
        return store.dispatchUpdate {
            it.voice.voiceList = voiceList.toMutableList()
        }
    }

    private fun updateVoiceListFromRepo(mainCategory: VoiceMainCategory): Completable {
        // This is used when the main category has no subcategories.
        return voiceList.voicesOfMainCategory(mainCategory).flatMapCompletable { input ->
            updateVoiceListFromList(input)
        }
    }
}
