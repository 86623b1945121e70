/*
 * Works as a no-argument function that builds a new left pedal-assign information presenter from
 * the container's coreFc and store, with part fixed to TextAlignment.Left.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.UtilityPedalAssignLeftInformationPresenter

class LeftAlignedViewFactory(
    val container: FeatureContainer
) : () -> UtilityPedalAssignLeftInformationPresenter {
    override fun invoke(): UtilityPedalAssignLeftInformationPresenter = UtilityPedalAssignLeftInformationPresenter(
        store = container.coreFc,
        localize = container.store,
        part = TextAlignment.Left
    )
}
