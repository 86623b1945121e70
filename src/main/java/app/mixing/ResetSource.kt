package app.mixing

import app.entity2.VoiceMainCategory
import io.reactivex.Completable

/**
 * Loads the sub categories of a voice main category and the voice list that goes with them into
 * the store (VoiceListUpdateUC implements it).
 */
interface ResetSource {
    fun loadSubCategoryList(mainCategory: VoiceMainCategory): Completable
}
