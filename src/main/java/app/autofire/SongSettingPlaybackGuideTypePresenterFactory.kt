/*
 * Each invocation constructs a new SongSettingPlaybackGuideTypePresenter, wired to the container's
 * coreFc and store.
 */
package app.autofire

import app.presenter.SongSettingPlaybackGuideTypePresenter

class SongSettingPlaybackGuideTypePresenterFactory(private val container: FeatureContainer) : () -> SongSettingPlaybackGuideTypePresenter {
    override fun invoke(): SongSettingPlaybackGuideTypePresenter {
        return SongSettingPlaybackGuideTypePresenter(container.coreFc, container.store)
    }
}
