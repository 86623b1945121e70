/*
 * Builds a new key-signature help presenter per call from coreFc and store; the short name is an
 * import alias for SongChordAnalysisKeySignatureHelpPresenter.
 */
package app.autofire

import app.presenter.SongChordAnalysisKeySignatureHelpPresenter as SongChordKeySignatureHelpPresenter

class SongChordKeySignatureHelpPresenterFactory(private val container: FeatureContainer) : () -> SongChordKeySignatureHelpPresenter {
    override fun invoke(): SongChordKeySignatureHelpPresenter {
        return SongChordKeySignatureHelpPresenter(container.coreFc, container.store)
    }
}
