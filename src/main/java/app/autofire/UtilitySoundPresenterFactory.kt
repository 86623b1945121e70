/*
 * Returns a new UtilitySoundPresenter per call, with the container's coreFc as store and store as
 * localize.
 */
package app.autofire

import app.utility.UtilitySoundPresenter

class UtilitySoundPresenterFactory(
    val container: FeatureContainer
) : () -> UtilitySoundPresenter {
    override fun invoke(): UtilitySoundPresenter = UtilitySoundPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
