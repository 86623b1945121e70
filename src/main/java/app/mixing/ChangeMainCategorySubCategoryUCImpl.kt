/*
 * Points the voice list at one sub category inside the main category that is currently in focus.
 * changeCategoryAt picks the sub category by its position in the state's subCategories list, and
 * changeCategory does the work. changeCategory asks voiceList for the voices of that main and sub
 * category pair, then writes them into the store. Both methods are deferred, so the state is read
 * when the Completable is subscribed.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.VoiceCategory
import app.entity2.VoiceSubCategory
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangeMainCategorySubCategoryUCImpl(
    val store: AppStore = InjectorHolder.injector.store,
    val voiceList: VoiceList = InjectorHolder.injector.voiceList
) : ChangeMainCategoryVoiceSubCategoryUC {
    override fun changeCategoryAt(index: Long): Completable {
        return Completable.defer {
            // The Long index is cut to Int. An index outside subCategories throws inside defer, so
            // the caller gets an error rather than a crash.
            changeCategory(store.state.voice.subCategories[index.toInt()])
        }
    }

    fun changeCategory(category: VoiceSubCategory): Completable {
        return Completable.defer {
            val mainCategory = store.state.voice.category
            // A sub category change needs a MainCategory in focus. Any other category ends in a
            // logic error and leaves the store untouched.
            if (mainCategory !is VoiceCategory.MainCategory) {
                return@defer Completable.error(LogicErrors.createLogicError("サブカテゴリを変える時は メインカテゴリ に着目しているはず"))
            }
            voiceList
                .voicesOf(mainCategory.value, category)
                .flatMapCompletable { voices ->
                    dispatchUpdate(store) {
                        // The voices and the sub category are set in the same update block, so the
                        // state never holds one without the other.
                        it.voice.run {
                            this.voices = voices.toMutableList()
                            this.subCategory = category
                        }
                    }
                }
        }.enhanceCompletable("ChangeMainCategorySubCategoryUCImpl.change $category")
    }
}
