/*
 * Changes the voice category, either by main category ID or by VoiceCategory, through
 * changeVoiceGroupWithoutChangeAppModeSS, and then adds AppMode.VoiceSelectDetail through
 * changeAppModeUC.
 */
package app.mixing

import app.di.InjectorHolder
import app.entity2.VoiceCategory
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import io.reactivex.Completable

internal class ChangeVoiceGroupWithChangeAppModeUC(
    private val changeVoiceGroupWithoutChangeAppModeSS: ChangeVoiceGroupWithoutChangeAppModeSS2 = InjectorHolder.injector.changeVoiceGroupSS,
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables()
) : ChangeVoiceGroupUseCase {

    override fun changeMainCategory(id: Long): Completable {
        // andThen subscribes to observeAdded only after the category change completes, so a failed
        // change leaves the app mode untouched.
        return changeVoiceGroupWithoutChangeAppModeSS.changeToMainCategory(id)
            .andThen(changeAppModeUC.observeAdded(AppMode.VoiceSelectDetail)).enhanceCompletable(
                "ChangeVoiceGroupWithChangeAppModeUC.changeMainCategory $id"
            )
    }

    override fun changeVoiceGroup(group: VoiceCategory): Completable {
        // This keeps the same order as changeMainCategory: the category change runs first and the
        // mode is added afterwards.
        return changeVoiceGroupWithoutChangeAppModeSS.change(group).andThen(changeAppModeUC.observeAdded(
                AppMode.VoiceSelectDetail)).enhanceCompletable("ChangeVoiceGroupWithChangeAppModeUC.change $group")
    }
}
