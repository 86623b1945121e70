/*
 * Switches the playing arrangement score pattern by id and then saves the song's analysis data to
 * the repository under its songId. seek defers all work to subscription, so the pattern lookup and
 * the store update read the state as it is at that moment. The save step is deferred again, so it
 * reads the analysis data only after the new pattern ID has been written into it.
 */
package app.usecase3

import app.repository.AnalysisDataRepo
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeArrangementScorePatternUC(
   private val store: AppStore = InjectorHolder.injector.store(),
   private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo()
): Seekable {

   private fun changeById(id: Long): CompletableSource {
      val pattern = store.state.song.arrangeScorePatterns.find {
         it.id == id
      } ?: return Completable.error(LogicError.LogicError("指定範囲外のidです"))

      // If analysisData is null, the pattern is still selected and flagged as changed, but the
      // save that follows fails with a LogicError.
      store.update {
         it.song.playingArrangeScorePattern.select(pattern)
         it.song.analysisData?.setArrangePatternID(pattern.id)
         it.song.setArrangementChanged(true)
      }

      return fetchAnalysisDataCommand()
   }

   private fun fetchAnalysisData(): CompletableSource {
      val analysisData = store.state.song.analysisData
        ?: return Completable.error(
            LogicError.LogicError("AudioAnalysisData がありません")
        )

      val command = analysisDataRepo.save(
         targetId = analysisData.songId,
         data = analysisData
      )

      return command
   }

   fun fetchAnalysisDataCommand(): Completable =
      Completable.defer {
         fetchAnalysisData()
      }

   override fun seek(id: Long): Completable {
      val command = Completable.defer {
         changeById(id)
      }

      return command.enhanceCompletable("ChangeArrangementScorePatternUC change id $id")
   }
}
