/*
 * Each invoke builds a PedalAssignListRightPresenter from the core value and store, fixing its
 * text alignment to TextAlignment.Right.
 */
package app.autofire

import app.state.TextAlignment
import app.utility.PedalAssignListRightPresenter

class PedalAssignListRightPresenterContextBinder(private val f: FeatureContainer) : () -> PedalAssignListRightPresenter {
    override fun invoke() = PedalAssignListRightPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        TextAlignment.Right
    )
}
