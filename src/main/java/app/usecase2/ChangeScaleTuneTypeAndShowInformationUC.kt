/*
 * Validates a temperament choice and, once that completes, adds the scale-tune-type information
 * mode, returning one labelled Completable.
 */
package app.usecase2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.Temperament
import io.reactivex.Completable

class ChangeScaleTuneTypeAndShowInformationUC(
    private val changeScaleTuneTypeUC: ValidateControl = InjectorHolder.Injector().changeScaleTuneTypeUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.Injector().changeAppModeUC(),
) : PrepareControl {

    override fun prepare(value: Temperament): Completable {
        // observeAdded is called right away, but its Completable is subscribed only after validate
        // completes; a validate error skips the mode change.
        val c = changeScaleTuneTypeUC.validate(value)
            .andThen(
                changeAppModeUC.observeAdded(AppMode.UtilityScaleTuneTypeInformation)
            )
        return enhanceCompletable(c, "ChangeScaleTuneTypeAndShowInformationUC.change $value")
    }

}
