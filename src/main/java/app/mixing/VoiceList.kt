package app.mixing

import app.entity2.Voice
import app.entity2.VoiceMainCategory
import app.entity2.VoiceSubCategory
import io.reactivex.Single

/**
 * The voices of a main category, or of one of its sub categories, from the voice repository
 * (CategoryVoiceLookup).
 */
interface VoiceList {
    fun voicesOfMainCategory(mainCategory: VoiceMainCategory): Single<List<Voice>>

    fun voicesOf(mainCategory: VoiceMainCategory, subCategory: VoiceSubCategory): Single<List<Voice>>
}
