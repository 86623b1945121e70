/*
 * Changes the style group, either by main category id or by Category, through the wrapped use
 * case, then waits on observeAdded for AppMode.StyleSelectDetail. Each chain is tagged by
 * enhanceCompletable with its method name and argument.
 */
package app.style2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.style.Category
import io.reactivex.Completable

class ChangeStyleGroupWithChangeAppModeUC(
    private val changeStyleGroupWithoutChangeAppModeSS: StyleGroupChangeUC = InjectorHolder.injector().changeStyleGroupWithoutChangeAppModeSS(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector().changeAppModeUC(),
) : ChangeStyleGroupUseCase {
    override fun changeMainCategory(id: Long): Completable {
        // andThen subscribes to the mode step only after the group change completes; if the change
        // fails, the mode step never runs.
        return changeStyleGroupWithoutChangeAppModeSS.changeToMainCategory(id)
            .andThen(changeAppModeUC.observeAdded(AppMode.StyleSelectDetail))
            .enhanceCompletable("ChangeStyleGroupWithChangeAppModeUC.changeMainCategory $id")
    }

    override fun change(group: Category): Completable {
        return changeStyleGroupWithoutChangeAppModeSS.changeGroup2(group)
            .andThen(changeAppModeUC.observeAdded(AppMode.StyleSelectDetail))
            .enhanceCompletable("ChangeStyleGroupWithChangeAppModeUC.change $group")
    }
}
