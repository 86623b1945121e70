/*
 * Turns each app state from the store into a help state carrying the localized key-signature help
 * caption, and passes it on only when its hash code differs from the previous emission's.
 */
package app.presenter

import app.action2.SongChordAnalysisHelpState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class SongChordAnalysisKeySignatureHelpPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<out SongChordAnalysisHelpState> = store.stream.map(KeySignatureHelpMapper(localize)).distinctUntilChanged(HelpMessageHashSelector)

    class KeySignatureHelpMapper(val localize: TextFormatter) : Function<AppState, SongChordAnalysisHelpState> {
        override fun apply(t: AppState): SongChordAnalysisHelpState
            = SongChordAnalysisHelpState(localize.formatCaption("LSKey_Msg_Song_Chord_DetailSetting_Help_KeySig", t))
    }

    /**
     * Used as the distinctUntilChanged key, so two help states with equal hash codes count as
     * unchanged even if they differ.
     */
    object HelpMessageHashSelector : Function<SongChordAnalysisHelpState, Int> {
        override fun apply(t: SongChordAnalysisHelpState) = t.hashCode()
    }

    /**
     * TAG is private, so only this class can reassign it; tag offers read access.
     */
    companion object {
        private var TAG = "SongChordAnalysisKeySignatureHelpPresenter"
        val tag get() = TAG
    }
}
