/*
 * Returns a new SongSettingMenuPresenter per call, passing the container's coreFc and store under
 * matching parameter names.
 */
package app.autofire

import app.presenter.SongSettingMenuPresenter

class SongSettingMenuPresenterFactory(
    val container: FeatureContainer
) : () -> SongSettingMenuPresenter {
    override fun invoke(): SongSettingMenuPresenter = SongSettingMenuPresenter(
        coreFc = container.coreFc,
        store = container.store
    )
}
