/*
 * Changes the mic type and passes UtilityMicInformation to the app mode use case, whose
 * Completable andThen subscribes only after the mic change completes. If the mic change fails, the
 * mode step never runs.
 */
package app.usecase2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.usecase2.ScrollControlP2 as ScrollControl
import app.rx.enhanceCompletable
import io.reactivex.Completable

/** Changes the mic type, then shows the mic information screen. */
public class ChangeMicAndShowInformationUC(
    private val changeMicTypeUC: DelayControl = InjectorHolder.injector.changeMicTypeUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()
) : ScrollControl {


    override fun scrollBy(value: Long): Completable = changeMicTypeUC.delay(value).andThen(
            changeAppModeUC.observeAdded(AppMode.UtilityMicInformation)
    ).enhanceCompletable("ChangeMicAndShowInformationUC.change $value")

}
