/*
 * Works as a no-argument function that builds a new aux pedal-assign info presenter from the
 * container, with part fixed to TextAlignment.Aux.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.PedalAssignAuxInfoPresenter

class AuxAlignedViewFactory(
    val container: FeatureContainer
) : () -> PedalAssignAuxInfoPresenter {
    override fun invoke(): PedalAssignAuxInfoPresenter = PedalAssignAuxInfoPresenter(
        store = container.coreFc,
        localize = container.store,
        part = TextAlignment.Aux
    )
}
