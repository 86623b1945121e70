/*
 * Builds a new right pedal-assign information presenter, imported under a shorter alias, on each
 * invoke from the container's coreFc and store, with part fixed to TextAlignment.Right.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.UtilityPedalAssignRightInformationPresenter as PedalAssignRightInfoPresenter

class RightAlignedViewFactory(
    val container: FeatureContainer
) : () -> PedalAssignRightInfoPresenter {
    override fun invoke(): PedalAssignRightInfoPresenter = PedalAssignRightInfoPresenter(
        store = container.coreFc,
        localize = container.store,
        part = TextAlignment.Right
    )
}
