/*
 * Serves voice lists for a category by passing the category ids straight to the injected
 * SongDataSource and casting the returned Single to a list of voices; the source defaults to the
 * one from InjectorHolder.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.Voice as VoiceCategoryListItem2
import app.entity2.VoiceMainCategory
import app.entity2.VoiceSubCategory
import app.source.SongDataSource

class CategoryVoiceLookup(
    private val voiceRepo: SongDataSource = InjectorHolder.injector.voiceRepo()
) : VoiceList {
    override fun voicesOfMainCategory(mainCategory: VoiceMainCategory): io.reactivex.Single<List<VoiceCategoryListItem2>> {
        return voiceRepo.getSongData(mainCategory.id) as io.reactivex.Single<List<VoiceCategoryListItem2>>
    }

    override fun voicesOf(
        mainCategory: VoiceMainCategory,
        subCategory: VoiceSubCategory
    ): io.reactivex.Single<List<VoiceCategoryListItem2>> {
        // Both ids are passed, main category first.
        return voiceRepo.renameData(mainCategory.id, subCategory.id) as io.reactivex.Single<List<VoiceCategoryListItem2>>
    }
}
