/*
 * Each invoke builds the app.utility UtilityPedalAssignListAUXPresenter, imported under the alias
 * UtilityPedalAssignListAuxPresenter, with TextAlignment.Aux as its alignment.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.UtilityPedalAssignListAUXPresenter as UtilityPedalAssignListAuxPresenter

class UtilityPedalAssignListAuxPresenterContextBinder(private val f: FeatureContainer) : () -> UtilityPedalAssignListAuxPresenter {
    override fun invoke() = UtilityPedalAssignListAuxPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        TextAlignment.Aux
    )
}
