package app.mixing

import app.entity2.VoiceCategory
import io.reactivex.Completable

/**
 * Changes the voice group (a main category, or all voices) without changing the app mode.
 */
interface ChangeVoiceGroupWithoutChangeAppModeSS {
    fun changeToMainCategory(index: Long): Completable

    fun change(group: VoiceCategory): Completable
}
