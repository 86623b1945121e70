/*
 * Maps every store emission to a help state whose message is the tempo re-analysis caption
 * formatted with that store value, and exposes the result as an observable.
 */
package app.presenter

import app.autofire.StateHolder
import app.dialog.TextFormatter as Localize
import app.store.AppStore
import app.action2.SongChordAnalysisHelpState
import io.reactivex.Observable

/**
 * Presenter for the tempo help message of song chord re-analysis.
 */
class TempoHelpPresenter(
    store: AppStore,
    localize: Localize
) : StateHolder {

    /**
     * Consecutive states with matching hashCode values are dropped.
     */
    override val state: Observable<SongChordAnalysisHelpState> = store.stream
        .map {
            SongChordAnalysisHelpState(
                message = localize.formatCaption(
                    "LSKey_Msg_Song_Chord_ReAnalysis_Help_Tempo",
                    it
                )
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        var TAG = "SongChordAnalysisTempoHelpPresenter"
    }
}
