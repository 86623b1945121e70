/*
 * Builds a new SongSettingScorePresenter per call from coreFc and store, each time with its own
 * new PartStateCalculator.
 */
package app.autofire

import app.backup.PartStateCalculator
import app.presenter.SongSettingScorePresenter

class SongSettingScorePresenterFactory(private val container: FeatureContainer) : () -> SongSettingScorePresenter {
    override fun invoke(): SongSettingScorePresenter {
        return SongSettingScorePresenter(container.coreFc, container.store, PartStateCalculator())
    }
}
