/*
 * Records a new chord re-analysis tempo in the song state. setTempo wraps a single store mutation
 * in a task-based Completable and passes it through enhanceCompletable with a label that includes
 * the value.
 */
package app.usecase3

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude

class ChangeChordReAnalysisTempo constructor(
    private val store: AppStore = InjectorHolder.get().store()
) : ChangeChordReAnalysisTempoUC, TempoSetter { // TempoSetter: as ChordReAnalysisActions calls it
    companion object {
        private fun getStore(owner: ChangeChordReAnalysisTempo) = owner.store
    }

    override fun setTempo(value: TempoMagnitude) =
        CompletableTasks
            .fromTask({ getStore(this).mutate { it.song.chordTempo = value } })
            .enhanceCompletable("ChangeChordReAnalysisTempoUC.change($value)")
}
