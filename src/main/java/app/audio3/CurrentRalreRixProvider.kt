/*
 * On reset, selects the arrange pattern recorded in the loaded audio's analysis data. Both the
 * repo lookup and the store update are deferred until subscription. The same Completable is
 * returned on every reset, and each subscription repeats the work.
 */
package app.audio3

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.repository.AnalysisDataRepo
import app.repository.ArrangePatternRepo
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

class CurrentRalreRixProvider(
	store: AppStore = InjectorHolder.injector.appStore(),
	arrangePatternRepo: ArrangePatternRepo = InjectorHolder.injector.arrangePatternRepo(),
	analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo()
) : ResettableControl {
	private val analysis: Completable = Single.defer {
		// No loaded audio, no audio source, or no stored data all lead to an empty Optional.
		store.state.song.loadedAudio?.let { loaded ->
			loaded.audioSource?.let { source -> analysisDataRepo.find(source) }
		} ?: Single.just(Optional.empty<AudioAnalysisData>())
	}.flatMapCompletable { analysisDataOrNil ->
		CompletableTasks.fromTask {
			val arrangePatternID = if (analysisDataOrNil.isPresent) analysisDataOrNil.get().arrangePatternID else null
			// A missing analysis or a null ID falls back to ID 0. The !! throws when the repo has
			// no pattern for the ID.
			val arrangePattern = arrangePatternRepo.getById(arrangePatternID ?: 0L)!!
			store.update { it.song.arrangePatternConfig.select(arrangePattern) }
		}
	}

	override fun reset(): Completable = analysis
}
