/*
 * Module-internal factory building a new RecordPreviewPresenter per call from coreFc and store,
 * plus a fileNameChecker and songPlayModeAvailability fetched from container.core() on each
 * invoke.
 */
package app.autofire

import app.recording2.RecordPreviewPresenter

internal class RecordPreviewPresenterFactory(
    val container: FeatureContainer
) : () -> RecordPreviewPresenter {
    override fun invoke(): RecordPreviewPresenter = RecordPreviewPresenter(
        store = container.coreFc,
        localize = container.store,
        fileNameChecker = container.core().fileNameChecker(),
        songPlayModeAvailability = container.core().songPlayModeAvailability()
    )
}
