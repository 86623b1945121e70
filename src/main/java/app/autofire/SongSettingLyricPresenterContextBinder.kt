/*
 * Each invoke builds a new SongSettingLyricPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.presenter.SongSettingLyricPresenter

class SongSettingLyricPresenterContextBinder(private val f: FeatureContainer) : () -> SongSettingLyricPresenter {
    override fun invoke() = SongSettingLyricPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
