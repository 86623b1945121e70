/*
 * Returns a new MIDIEditOverwritePresenter on each call, wiring the container's coreFc into store
 * and its store into localize.
 */
package app.autofire

import app.presenter.MIDIEditOverwritePresenter

class MIDIEditOverwritePresenterFactory(
    val container: FeatureContainer
) : () -> MIDIEditOverwritePresenter {
    override fun invoke(): MIDIEditOverwritePresenter = MIDIEditOverwritePresenter(
        store = container.coreFc,
        localize = container.store
    )
}
