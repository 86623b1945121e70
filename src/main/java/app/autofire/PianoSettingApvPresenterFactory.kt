/*
 * Each call creates a new PianoSettingApvPresenter using the container's coreFc and store.
 */
package app.autofire

import piano.settings.PianoSettingApvPresenter

class PianoSettingApvPresenterFactory(private val container: FeatureContainer) : () -> PianoSettingApvPresenter {
    override fun invoke(): PianoSettingApvPresenter {
        return PianoSettingApvPresenter(container.coreFc, container.store)
    }
}
