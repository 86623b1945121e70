/*
 * Writes the given mode into the store's song chordAnalysisMode through a dispatched mutation. The
 * mutation is run as a CompletableTasks task and labelled with the value for enhanceCompletable.
 */
package app.usecase3

import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.song.AnalysisAction as ChordAnalysisMode
import app.store.AppStore
import app.di.injector

class ChangeChordAnalysisModeUseCase(
    private val store: AppStore = injector.appStore(),
) : SongSelector {
    override fun selectSong(value: ChordAnalysisMode): io.reactivex.Completable =
        CompletableTasks
            .fromTask { store.dispatch { it.song.chordAnalysisMode = value } }
            .enhanceCompletable("ChangeChordAnalysisModeUC.change($value)")
}
