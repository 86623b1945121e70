package app.autofire

import app.presenter.MidiEditConfirmPresenter

class MidiEditConfirmPresenterFactory(
    val container: FeatureContainer
) : () -> MidiEditConfirmPresenter {
    /**
     * navigator is fetched before songService, in argument order, both via container.core() per
     * call.
     */
    override fun invoke(): MidiEditConfirmPresenter = MidiEditConfirmPresenter(
        coreFc = container.coreFc,
        store = container.store,
        navigator = container.core().getNavigator(),
        songService = container.core().getSongService()
    )
}
