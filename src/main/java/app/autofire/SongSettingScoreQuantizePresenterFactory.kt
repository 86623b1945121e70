/*
 * Each invocation constructs a new SongSettingScoreQuantizePresenter from the container's coreFc
 * and store.
 */
package app.autofire

import app.presenter.SongSettingScoreQuantizePresenter

class SongSettingScoreQuantizePresenterFactory(private val container: FeatureContainer) : () -> SongSettingScoreQuantizePresenter {
    override fun invoke(): SongSettingScoreQuantizePresenter {
        return SongSettingScoreQuantizePresenter(container.coreFc, container.store)
    }
}
