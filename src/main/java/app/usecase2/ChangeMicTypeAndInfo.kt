/*
 * Changes the mic type to the given index through the injected delay control, and only once that
 * completes subscribes to the observeAdded result for the utility mic-type information mode; both
 * run as one tagged Completable.
 */
package app.usecase2

import app.di.InjectorHolder
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.model3.AppMode
import io.reactivex.Completable

class ChangeMicTypeAndInfo(
    private val changeMicTypeUC: DelayControl = InjectorHolder.injector.changeMicTypeUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()
) : SeekControlJ3 {

    override fun seek(index: Long): Completable {
        val completable: Completable = changeMicTypeUC.delay(index)
            .andThen(changeAppModeUC.observeAdded(AppMode.UtilityMicTypeInformation))
        return enhanceCompletable(completable, "ChangeMicTypeAndShowInformationUC.change $index")
    }
}
