package app.mixing

import io.reactivex.Completable

/** Changes the voice list to the sub category at this index of the selected main category. */
interface ChangeMainCategoryVoiceSubCategoryUC {
    fun changeCategoryAt(index: Long): Completable
}
