/*
 * Works as a no-argument function that builds a fresh
 * RecordChangeMethodToMIDIConfirmationDialogPresenter on every call, passing the container's
 * coreFc as store and its store as localize.
 */
package app.autofire

import app.recording2.RecordChangeMethodToMIDIConfirmationDialogPresenter

class RecordChangeMethodToMIDIConfirmationDialogPresenterFactory(
    val container: FeatureContainer
) : () -> RecordChangeMethodToMIDIConfirmationDialogPresenter {
    override fun invoke(): RecordChangeMethodToMIDIConfirmationDialogPresenter = RecordChangeMethodToMIDIConfirmationDialogPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
