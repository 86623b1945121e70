/*
 * Each invoke builds a new SongSettingMixerPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.presenter.SongSettingMixerPresenter

class SongSettingMixerPresenterContextBinder(private val f: FeatureContainer) : () -> SongSettingMixerPresenter {
    override fun invoke() = SongSettingMixerPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
