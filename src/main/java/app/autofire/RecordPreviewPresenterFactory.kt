package app.autofire

import app.recording2.RecordPreviewPresenter

class RecordPreviewPresenterFactory(
    val container: FeatureContainer
) : () -> RecordPreviewPresenter {
    /**
     * songService is fetched before navigator, in argument order, both via container.core() per
     * call.
     */
    override fun invoke(): RecordPreviewPresenter = RecordPreviewPresenter(
        coreFc = container.coreFc,
        store = container.store,
        songService = container.core().getSongService(),
        navigator = container.core().getNavigator()
    )
}
