/*
 * Each invocation constructs a new SongSettingPlaybackLeftPartPresenter, wired to the container's
 * coreFc and store.
 */
package app.autofire

import app.presenter.SongSettingPlaybackLeftPartPresenter

class SongSettingPlaybackLeftPartPresenterFactory(private val container: FeatureContainer) : () -> SongSettingPlaybackLeftPartPresenter {
    override fun invoke(): SongSettingPlaybackLeftPartPresenter {
        return SongSettingPlaybackLeftPartPresenter(container.coreFc, container.store)
    }
}
