package app.audio3

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.repo.AnalysisDataRepo
import app.repo.ArrangePatternRepo
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import java.util.Optional
import ze.b_2
import ze.q_2

class CurrentRalreRixProvider(
	store: AppStore = InjectorHolder.injector.appStore(),
	arrangePatternRepo: ArrangePatternRepo = InjectorHolder.injector.arrangePatternRepo(),
	analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo()
) : ResettableControl {
	/**
	 * No loaded audio or no audio source counts as no analysis data.
	 */
	private val analysis: b_2 = q_2.g {
		store.state.song.loadedAudio?.let { loaded ->
			loaded.audioSource?.let { source -> analysisDataRepo.find(source) }
		} ?: q_2.x(Optional.empty<AudioAnalysisData>())
	}.t { analysisDataOrNil ->
		CompletableTasks.fromTask {
			val arrangePatternID = if (analysisDataOrNil.isPresent) analysisDataOrNil.get().arrangePatternID else null
			// Without stored data or a pattern id, pattern id 0 is selected. The !! throws if the
			// repo has no pattern for that id.
			val arrangePattern = arrangePatternRepo.find(arrangePatternID ?: 0L)!!
			store.update { it.song.arrangement.select(arrangePattern) }
		}
	}

	override fun reset(): b_2 = analysis
}
