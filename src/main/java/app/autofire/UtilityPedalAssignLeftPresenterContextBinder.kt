/*
 * Each invoke builds a UtilityPedalAssignLeftPresenter from the core value and store, fixing its
 * text alignment to TextAlignment.Left.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.UtilityPedalAssignLeftPresenter

class UtilityPedalAssignLeftPresenterContextBinder(private val f: FeatureContainer) : () -> UtilityPedalAssignLeftPresenter {
    override fun invoke() = UtilityPedalAssignLeftPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        TextAlignment.Left
    )
}
