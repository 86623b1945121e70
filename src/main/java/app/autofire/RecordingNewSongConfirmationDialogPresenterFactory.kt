package app.autofire

import app.recording2.RecordingNewSongConfirmationDialogPresenter

/**
 * Every invoke yields a fresh dialog presenter over the container's coreFc and store.
 */
class RecordingNewSongConfirmationDialogPresenterFactory(
    val container: FeatureContainer
) : () -> RecordingNewSongConfirmationDialogPresenter {
    override fun invoke(): RecordingNewSongConfirmationDialogPresenter = RecordingNewSongConfirmationDialogPresenter(
        coreFc = container.coreFc,
        store = container.store
    )
}
