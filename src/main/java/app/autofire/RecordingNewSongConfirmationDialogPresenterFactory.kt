/*
 * Module-internal no-argument function that builds a fresh
 * RecordingNewSongConfirmationDialogPresenter on each call, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import app.recording2.RecordingNewSongConfirmationDialogPresenter

internal class RecordingNewSongConfirmationDialogPresenterFactory(
    val container: FeatureContainer
) : () -> RecordingNewSongConfirmationDialogPresenter {
    override fun invoke(): RecordingNewSongConfirmationDialogPresenter = RecordingNewSongConfirmationDialogPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
