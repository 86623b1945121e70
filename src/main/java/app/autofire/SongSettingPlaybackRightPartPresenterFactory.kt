/*
 * Each invocation constructs a new SongSettingPlaybackRightPartPresenter, wired to the container's
 * coreFc and store.
 */
package app.autofire

import app.presenter.SongSettingPlaybackRightPartPresenter

class SongSettingPlaybackRightPartPresenterFactory(private val container: FeatureContainer) : () -> SongSettingPlaybackRightPartPresenter {
    override fun invoke(): SongSettingPlaybackRightPartPresenter {
        return SongSettingPlaybackRightPartPresenter(container.coreFc, container.store)
    }
}
