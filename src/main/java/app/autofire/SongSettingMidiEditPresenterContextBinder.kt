/*
 * Each invoke builds a new SongSettingMidiEditPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.presenter.SongSettingMidiEditPresenter

class SongSettingMidiEditPresenterContextBinder(private val f: FeatureContainer) : () -> SongSettingMidiEditPresenter {
    override fun invoke() = SongSettingMidiEditPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
