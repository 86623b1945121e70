/*
 * Changes the mic setting for an item and then switches the app mode to
 * UtilityMicSettingInformation.
 */
package app.usecase2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import io.reactivex.Completable

class ChangeMicSettingAndShowInformationUCImpl(
    private val changeMicSettingUC: SkipControl = InjectorHolder.injector.changeMicSettingUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()
): JumpControl {
    override fun jumpTo(item: Long): Completable {
        // observeAdded is called when jumpTo runs, but its Completable is subscribed only after
        // skipTo completes; if skipTo errors, the mode change never runs.
        return changeMicSettingUC.skipTo(item)
            .andThen(changeAppModeUC.observeAdded(AppMode.UtilityMicSettingInformation))
            .enhanceCompletable("ChangeMicSettingAndShowInformationUC.change $item")
    }
}
