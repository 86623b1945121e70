package app.autofire

import app.state.TextAlignment
import app.utility.PedalAssignRightInfoPresenter

/**
 * Alignment is always Right; each pedal-assign factory passes its own fixed alignment.
 */
class RightAlignedViewFactory(
    val container: FeatureContainer
) : () -> PedalAssignRightInfoPresenter {
    override fun invoke(): PedalAssignRightInfoPresenter = PedalAssignRightInfoPresenter(
        coreFc = container.coreFc,
        store = container.store,
        alignment = TextAlignment.Right
    )
}
