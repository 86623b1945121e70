/*
 * Each invoke builds a new SongSettingLyricLanguagePresenter from FeatureContainer.getCoreFc(f)
 * and the container's store.
 */
package app.autofire

import app.presenter.SongSettingLyricLanguagePresenter

class SongSettingLyricLanguagePresenterContextBinder(private val f: FeatureContainer) : () -> SongSettingLyricLanguagePresenter {
    override fun invoke() = SongSettingLyricLanguagePresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
