/*
 * Each invoke builds a UtilityPedalAssignCenterPresenter from the core value and store, fixing its
 * text alignment to TextAlignment.Center.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.UtilityPedalAssignCenterPresenter

class UtilityPedalAssignCenterPresenterContextBinder(private val f: FeatureContainer) : () -> UtilityPedalAssignCenterPresenter {
    override fun invoke() = UtilityPedalAssignCenterPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        TextAlignment.Center
    )
}
