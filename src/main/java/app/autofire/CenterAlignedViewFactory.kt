/*
 * Builds a new center pedal-assign info presenter on every invoke, from the container's coreFc and
 * store, with part fixed to TextAlignment.Center.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.PedalAssignCenterInfoPresenter

class CenterAlignedViewFactory(
    val container: FeatureContainer
) : () -> PedalAssignCenterInfoPresenter {
    override fun invoke(): PedalAssignCenterInfoPresenter = PedalAssignCenterInfoPresenter(
        store = container.coreFc,
        localize = container.store,
        part = TextAlignment.Center
    )
}
