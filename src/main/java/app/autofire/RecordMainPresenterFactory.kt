/*
 * Returns a new RecordMainPresenter per call, with the container's coreFc as store and store as
 * localize.
 */
package app.autofire

import app.recording2.RecordMainPresenter

class RecordMainPresenterFactory(
    val container: FeatureContainer
) : () -> RecordMainPresenter {
    override fun invoke(): RecordMainPresenter = RecordMainPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
