/*
 * Maps every store emission to a help state that carries the localized meter re-analysis help
 * message, with the auto language UI key passed as its one argument. A state whose hash code
 * equals the previous one is dropped, so the view receives a new state only when that hash
 * changes.
 */
package app.presenter

import app.action2.SongChordAnalysisHelpState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class SongChordMeterHelpPresenter(store : AppStore, localize : TextFormatter) : StateHolder
{
    object HashCodeMapper : io.reactivex.functions.Function<SongChordAnalysisHelpState, Int> { override fun apply(it : SongChordAnalysisHelpState) = it.hashCode() }

    override val state : io.reactivex.Observable<SongChordAnalysisHelpState> = store.stream
            .map {
                SongChordAnalysisHelpState(
                    message = localize(
                        "LSKey_Msg_Song_Chord_ReAnalysis_Help_Meter",
                        it,
                        listOf("LSKey_UI_Song_Setting_Lyric_Language_Auto")
                    )
                )
            }
            .distinctUntilChanged(HashCodeMapper)

    companion object { var tag = "SongChordAnalysisMeterHelpPresenter" }
}
