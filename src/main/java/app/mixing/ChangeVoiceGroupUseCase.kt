package app.mixing

import app.entity2.VoiceCategory
import io.reactivex.Completable

/** Changes the voice select screen's group (a main category, or favourites/all) and opens its detail. */
interface ChangeVoiceGroupUseCase {
    fun changeMainCategory(id: Long): Completable

    fun changeVoiceGroup(group: VoiceCategory): Completable
}
