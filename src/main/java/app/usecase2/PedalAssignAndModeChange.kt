/*
 * Assigns a pedal for one part and then switches the app mode to the information screen for that
 * part. The mode change starts only after the assignment completes, so an assignment error means
 * the mode never changes.
 */
package app.usecase2

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.TextAlignment
import io.reactivex.Completable

class PedalAssignAndModeChange(
    private val changePedalAssignUC: ChangePedalAssignUC = InjectorHolder.injector.changePedalAssignUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC()
) : ChangePedalAssignAndShowInformationUC {
    /**
     * The label passed to enhanceCompletable includes both the value and the part, so each call is
     * labelled with its own arguments.
     */
    override fun seekTo(value: ControlChange2, part: TextAlignment): Completable =
        changePedalAssignUC.seekWith(value, part)
            .andThen(changeAppModeUC.observeAdded(partToPedalAssignment(part)))
            .enhanceCompletable("ChangePedalAssignAndShowInformationUC.change $value, $part")

    private fun partToPedalAssignment(part: TextAlignment) =
        when (part) {
            TextAlignment.Center -> AppMode.UtilityPedalCenterAssignInformation
            TextAlignment.Left -> AppMode.UtilityPedalLeftAssignInformation
            TextAlignment.Right -> AppMode.UtilityPedalRightAssignInformation
            TextAlignment.Aux -> AppMode.UtilityPedalAuxAssignInformation
        }
}
